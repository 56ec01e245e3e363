/*
 * Marks items that carry a creation timestamp in milliseconds, so they can be sorted and grouped.
 */
package com.torvelia.xray.common.features.list

interface HasCreatedAtProperty {

    val createdAtMillis: Long
}
