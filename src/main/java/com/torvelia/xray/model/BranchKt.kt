/*
 * Top-level fallback Branch, reached from Java through the BranchKt facade class.
 */
@file:JvmName("BranchKt")

package com.torvelia.xray.model

val emptyBranch = Branch("Unknown id", "Unknown")
