/*
 * Marks items that carry a due-by timestamp in milliseconds, so they can be sorted and grouped.
 */
package com.torvelia.xray.common.features.list

interface HasDueByDateProperty {

    val dueByMillis: Long
}
