/*
 * Supplies the shared objects the repository implementations depend on: one Gson, one Room
 * database, one RxSharedPreferences and a DAO for each table group. All of them are @Singleton
 * within RepositoryComponent, and every DAO is taken from the single XRayDatabase, so all
 * repositories read and write the same database instance.
 */
package com.torvelia.xray.repository.di

import android.content.Context

import androidx.room.Room

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.torvelia.xray.repository.XRayDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun getGson(): Gson = Gson()

    @Singleton
    @Provides
    fun getXRayDatabase(context: Context): XRayDatabase {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room's check
        // throwing. fallbackToDestructiveMigration drops and recreates the tables when the schema
        // version changes and no migration exists, so locally stored data is lost on such an
        // upgrade.
        return Room.databaseBuilder(
            context,
            XRayDatabase::class.java,
            "xray_db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    @Singleton
    @Provides
    fun getRxSharedPreferences(context: Context): RxSharedPreferences {
        // Wraps the private "xray_preferences" file so values can be observed as Rx streams.
        return RxSharedPreferences.create(context.getSharedPreferences("xray_preferences", Context.MODE_PRIVATE))
    }

    /**
     * Each DAO is fetched from the database once and reused, because the provider is scoped.
     */
    @Singleton
    @Provides
    fun getInspectionDao(db: XRayDatabase) = db.inspections()

    @Singleton
    @Provides
    fun getQuestionDao(db: XRayDatabase) = db.questions()

    @Singleton
    @Provides
    fun getTasksDao(db: XRayDatabase) = db.tasks()

    @Singleton
    @Provides
    fun getRechecksDao(db: XRayDatabase) = db.rechecks()

    @Singleton
    @Provides
    fun getBranchDao(db: XRayDatabase) = db.branches()

    @Singleton
    @Provides
    fun getUserDao(db: XRayDatabase) = db.users()

    @Singleton
    @Provides
    fun getCancelReasonDao(db: XRayDatabase) = db.cancelReasons()

    @Singleton
    @Provides
    fun getSyncedEntityDao(db: XRayDatabase) = db.syncedEntities()

    @Singleton
    @Provides
    fun getViewedEntityDao(db: XRayDatabase) = db.viewedEntities()

    @Singleton
    @Provides
    fun getUserInputDao(db: XRayDatabase) = db.userInput()
}
