/*
 * Records ids as viewed and reports which of the given ids were viewed.
 */
package com.torvelia.xray.repository

import io.reactivex.Completable
import io.reactivex.Observable

interface ViewedRepository {

    fun setViewed(id: String): Completable

    fun checkViewedEntities(targetIds: List<String>): Observable<List<String>>

}
