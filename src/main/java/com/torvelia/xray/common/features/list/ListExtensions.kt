/*
 * Sorting, grouping and filtering helpers for timestamped list items. groupBy keeps groups in the
 * order of each group's first item, so callers sort first to get groups in date order. The filter
 * helper rebuilds containers and drops those left empty.
 */
package com.torvelia.xray.common.features.list

import android.content.res.Resources
import com.torvelia.xray.R
import com.torvelia.xray.util.LogHelper
import com.torvelia.xray.util.Utils

/**
 * The inverted flag is passed to Utils.compareLong, and sortedWith is stable, so items with equal
 * timestamps keep their input order.
 */
fun <T : HasDueByDateProperty> List<T>.sortByDueBy(asc: Boolean = true): List<T> {
    return sortedWith(Comparator { o1, o2 -> Utils.compareLong(o1.dueByMillis, o2.dueByMillis, !asc) })
}

fun <T : HasDueByDateProperty, S> List<T>.groupByDueDateString(
        resources: Resources,
        nowMillis: () -> Long = { System.currentTimeMillis() },
        getDateString: (Long) -> String,
        factory: (String, List<T>) -> S
): List<S> {
    // The clock is read once, so every group key is compared against the same today string.
    val now = nowMillis()
    val todayDate = getDateString(now)
    LogHelper.d("DIN", "$todayDate $now")
    // The group matching the current date gets the "today" label
    return groupBy { getDateString(it.dueByMillis) }.map { (key, value) ->
        factory(if (key == todayDate) resources.getString(R.string.today_date, key) else key, value)
    }
}

fun <T : HasCreatedAtProperty> List<T>.sortByCreatedAt(asc: Boolean = true): List<T> {
    return sortedWith(Comparator { o1, o2 -> Utils.compareLong(o1.createdAtMillis, o2.createdAtMillis, !asc) })
}

fun <T : HasCreatedAtProperty, S> List<T>.groupByDateString(
        resources: Resources,
        nowMillis: () -> Long = { System.currentTimeMillis() },
        getDateString: (Long) -> String,
        factory: (String, List<T>) -> S
): List<S> {
    val now = nowMillis()
    val todayDate = getDateString(now)
    LogHelper.d("DIN", "$todayDate $now")
    // The group matching the current date gets the "today" label
    return groupBy { getDateString(it.createdAtMillis) }.map { (key, value) ->
        factory(if (key == todayDate) resources.getString(R.string.today_date, key) else key, value)
    }
}

/**
 * For example, a group holding items 1, 2 and 3 with an even-number predicate becomes
 * factory(group, [2]). A group with no matches is skipped, and a null result from factory drops it
 * too.
 */
fun <T, S> List<S>.filterAndDiscardEmptyStructs(
        items: (S) -> List<T>,
        predicate: (T) -> Boolean,
        factory: (S, List<T>) -> S?
): List<S> {
    return mapNotNull { structure -> items(structure).filter(predicate).takeIf { it.isNotEmpty() }?.let { factory(structure, it) } }
}
