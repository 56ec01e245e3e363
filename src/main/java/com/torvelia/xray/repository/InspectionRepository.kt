/*
 * Declares the inspection operations that callers use, in model types rather than Db rows; reads
 * return Observables, while writes return Completable or Single.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.model.PhotoAnswer
import com.torvelia.xray.model.UserPhotoAnswer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface InspectionRepository {
    fun getInspections(): Observable<List<Inspection>>
    fun getInspection(inspectionId: String): Observable<Inspection>
    /**
     * Returns Single<Unit> rather than Completable, the same shape as
     * InspectionDao.deleteInspection.
     */
    fun deleteInspection(inspection: Inspection): Single<Unit>
    fun replaceInspections(inspections: List<Inspection>): Completable
    fun updateInspectionState(inspectionId: String, state: Inspection.State) : Completable
    /**
     * Takes an inspection id, whereas getFileAnswers takes no argument.
     */
    fun getPhotoAnswersByInspectionId(inspectionId: String): Observable<List<UserPhotoAnswer>>
    fun getFileAnswers() : Observable<List<PhotoAnswer>>
}
