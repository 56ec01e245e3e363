/*
 * Declares the Room database: its entity tables, schema version, type converters and one DAO
 * accessor per data area. Room generates the implementation from these annotations.
 */
package com.torvelia.xray.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvelia.xray.repository.util.CustomFieldListConverter
import com.torvelia.xray.repository.util.InspectionStateConverter
import com.torvelia.xray.repository.util.NullableUriConverter
import com.torvelia.xray.repository.util.RoleConverter
import com.torvelia.xray.repository.util.SetConverter
import com.torvelia.xray.repository.util.StringListConverter
import com.torvelia.xray.repository.util.TaskStateConverter

/**
 * Room compares this version with the one stored on the device when it opens the database, so
 * changing any listed entity's columns requires raising it.
 */
@Database(
    entities = [
        DbInspection::class, DbSyncedEntity::class, DbTask::class, DbUserPhotoAnswer::class,
        DbUserTextAnswer::class, DbUser::class, DbBranch::class, DbRecheck::class,
        DbRecheckTask::class, DbRecheckHistory::class, DbCancelReason::class, DbQuestion::class,
        DbSection::class, DbSectionToInspectionId::class, DbAnswerOption::class,
        DbSelectAnswer::class, DbTextAnswer::class, DbDateAnswer::class, DbPhotoAnswer::class,
        DbViewedEntity::class],
    version = 64
)
/**
 * The converters listed here apply to every entity and DAO in this database, so Room can store
 * field types it cannot store on its own.
 */
@TypeConverters(
    CustomFieldListConverter::class, InspectionStateConverter::class, TaskStateConverter::class,
    RoleConverter::class, NullableUriConverter::class, SetConverter::class,
    StringListConverter::class
)
abstract class XRayDatabase : RoomDatabase() {
    /**
     * Room implements each accessor. A new DAO goes here, and its entity goes in the list above.
     */
    abstract fun inspections(): InspectionDao
    abstract fun syncedEntities(): SyncedEntityDao
    abstract fun tasks(): TaskDao
    abstract fun userInput(): UserInputDao
    abstract fun users(): UserDao
    abstract fun branches(): BranchDao
    abstract fun rechecks(): RecheckDao
    abstract fun cancelReasons(): CancelReasonDao
    abstract fun questions(): QuestionDao
    abstract fun viewedEntities(): ViewedEntityDao
}
