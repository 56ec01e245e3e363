/*
 * Groups checks under one day header string; both fields are mutable.
 */
package com.torvelia.xray.inspections.redux

import com.torvelia.xray.model.Check

data class DailyInspections(
    var header: String,
    var inspections: List<Check>
)
