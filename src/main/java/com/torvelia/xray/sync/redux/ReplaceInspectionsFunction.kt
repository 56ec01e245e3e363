/*
 * Function wrapper that replaces the stored inspections with the given list via
 * InspectionRepository, returning the repository's Completable.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Inspection
import com.torvelia.xray.repository.InspectionRepository
import io.reactivex.Completable

class ReplaceInspectionsFunction(private val repository: InspectionRepository) :
        (List<Inspection>) -> Completable {

    override fun invoke(inspections: List<Inspection>) = repository.replaceInspections(inspections)
}
