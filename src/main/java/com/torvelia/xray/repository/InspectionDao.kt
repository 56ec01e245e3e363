package com.torvelia.xray.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.torvelia.xray.model.Inspection

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

@Dao
interface InspectionDao {

    @Query("select * from inspection where id = :inspectionId")
    fun getInspection(inspectionId: String): Observable<DbInspection>

    @Query("select * from inspection")
    fun getInspections(): Observable<List<DbInspection>>

    @Delete
    fun deleteInspection(inspection: DbInspection): Single<Unit>

    @Query("delete from inspection")
    fun clear(): Completable

    /**
     * Keeps only rows whose id is in ids. An empty list matches every row, so all inspections and
     * their cascaded answers go.
     */
    @Query("delete from inspection where id NOT IN (:ids)")
    fun deleteInspectionsByIdsExcept(ids: List<String>): Completable

    @Query("select * from user_file_answers")
    fun getFileAnswers(): Observable<List<DbPhotoAnswer>>

    /**
     * Inserts new inspections and updates the rows of known ones in place; no row is deleted, so
     * the CASCADE does not fire and an inspection keeps its local answers.
     */
    @Upsert
    fun replaceInspections(inspections: List<DbInspection>): Completable

    @Query("update inspection set state = :state where id = :inspectionId")
    fun updateInspectionState(inspectionId: String, state: Inspection.State): Completable
}
