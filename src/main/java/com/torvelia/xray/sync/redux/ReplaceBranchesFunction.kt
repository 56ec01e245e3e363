/*
 * Function wrapper that replaces the stored branches with the given list through
 * BranchRepository.replaceBranches and returns its Completable.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.Branch
import com.torvelia.xray.repository.BranchRepository
import io.reactivex.Completable

class ReplaceBranchesFunction(private val repository: BranchRepository)
    : (List<Branch>) -> Completable {
    override fun invoke(branches: List<Branch>): Completable =
            repository.replaceBranches(branches);
}
