/*
 * Empties every Room table once subscribed; Room refuses clearAllTables on the main thread.
 */
package com.torvelia.xray.repository

import io.reactivex.Completable
import javax.inject.Inject

class ClearRepositoriesImpl @Inject constructor(private val db: XRayDatabase) : ClearRepositories {

    override fun invoke(): Completable = Completable.fromAction { db.clearAllTables() }
}
