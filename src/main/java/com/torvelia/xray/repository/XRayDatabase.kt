package com.torvelia.xray.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        Inspection::class, SyncedEntity::class, DbTask::class, UserInput::class,
        DbUser::class, Branch::class, Recheck::class, CancelReason::class,
        Question::class, DbViewedEntity::class],
    version = 64
)
/**
 * These converters apply to every entity and DAO here, letting Room store the non-primitive field
 * types.
 */
@TypeConverters(
    CoordinatesConverter::class, DateConverter::class, TaskTypeConverter::class,
    ResultTypeConverter::class, TimeRecordConverter::class, UserInputConverter::class,
    UIComponentConverter::class, ConditionConverter::class
)
abstract class XRayDatabase : RoomDatabase() {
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
