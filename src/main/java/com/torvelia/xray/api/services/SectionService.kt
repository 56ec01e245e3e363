/*
 * Reactive operations on sections: start one at a given time, observe the sections of an
 * inspection, and remove them.
 */
package com.torvelia.xray.api.services

import com.torvelia.xray.model.Section
import io.reactivex.Completable
import io.reactivex.Observable

interface SectionService {
    fun startSection(sectionId: String, time: Long): Completable
    fun getSectionsByInspectionId(inspectionId: String): Observable<List<Section>>
    fun removeSectionsByInspectionId(inspectionId: String): Completable
}
