/*
 * Backs ViewedRepository with the viewed-table DAO, wrapping each id in a DbViewedEntity row and
 * turning stored rows back into ids.
 */
package com.torvelia.xray.repository

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ViewedRepositoryImpl
@Inject constructor(private val dao: ViewedEntityDao) : ViewedRepository {

    override fun setViewed(id: String): Completable {
        return dao.insertViewedEntity(DbViewedEntity(id))
    }

    override fun checkViewedEntities(targetIds: List<String>): Observable<List<String>> {
        // Ids that were never recorded are absent from the result.
        return dao.checkViewedEntities(targetIds).map { it.map { it.id } }
    }

}
