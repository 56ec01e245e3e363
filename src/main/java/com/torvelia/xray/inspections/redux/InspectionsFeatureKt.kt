/*
 * Defines the default per-state branch filter, mapping each of the four inspection states to
 * allBranchesId under a fixed Java class name.
 */
@file:JvmName("InspectionsFeatureKt")

package com.torvelia.xray.inspections.redux

import com.torvelia.xray.model.Inspection
import kotlin.collections.mapOf

const val allBranchesId = ""

val defaultBranchFilterMap = mapOf(
    Inspection.State.Created to allBranchesId,
    Inspection.State.Started to allBranchesId,
    Inspection.State.Finished to allBranchesId,
    Inspection.State.Cancelled to allBranchesId,
)
