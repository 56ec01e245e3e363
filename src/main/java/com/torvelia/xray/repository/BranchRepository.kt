/*
 * Contract for storing branches: replace the stored set, stream the full list, or look one up by
 * id.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Branch
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface BranchRepository {

    fun replaceBranches(branches: List<Branch>): Completable

    fun getBranches(): Observable<List<Branch>>

    fun getBranchMaybe(id: String): Maybe<Branch>

}
