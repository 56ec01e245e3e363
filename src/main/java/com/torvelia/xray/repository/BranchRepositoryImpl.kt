/*
 * Maps domain branches to and from Room rows and passes each call to the DAO, as one shared
 * instance.
 */
package com.torvelia.xray.repository

import com.torvelia.xray.model.Branch
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BranchRepositoryImpl @Inject constructor(
    private val dao: BranchDao
) : BranchRepository {

    /**
     * Stale ids are deleted first, then rows are upserted: with A and B stored and input B and C,
     * A is deleted, B is replaced and C is added.
     */
    override fun replaceBranches(branches: List<Branch>): Completable =
        dao.deleteBranchesByIdsExcept(branches.map { it.id })
            .andThen(dao.insertBranches(branches.map(Branch::toDbBranch)))

    override fun getBranches(): Observable<List<Branch>> =
        dao.getBranches().map { dbBranches -> dbBranches.map { it.toBranch() } }

    override fun getBranchMaybe(id: String): Maybe<Branch> =
        dao.getBranchMaybe(id).map(DbBranch::toBranch)
}
