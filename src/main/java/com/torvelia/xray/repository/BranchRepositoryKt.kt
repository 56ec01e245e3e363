/*
 * Copies id and name one-to-one between the domain Branch and its DbBranch row.
 */
@file:JvmName("BranchRepositoryKt")

package com.torvelia.xray.repository

import com.torvelia.xray.model.Branch

fun Branch.toDbBranch() = DbBranch(
    id = id,
    name = name
)

fun DbBranch.toBranch() = Branch(
    id = id,
    name = name
)
