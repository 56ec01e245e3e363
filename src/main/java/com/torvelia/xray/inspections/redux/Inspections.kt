/*
 * Holds grouped checks as four lists of day groups, one per status, each empty by default.
 */
package com.torvelia.xray.inspections.redux

data class Inspections(
    val assigned: List<DailyInspections> = emptyList(),
    val inProgress: List<DailyInspections> = emptyList(),
    val finished: List<DailyInspections> = emptyList(),
    val cancelled: List<DailyInspections> = emptyList()
)
