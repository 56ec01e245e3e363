package com.torvelia.xray.util

object Utils {

    /**
     * Ascending order of a and b, or descending when reverse is true.
     */
    @JvmStatic
    fun compareLong(a: Long, b: Long, reverse: Boolean): Int =
        if (reverse) b.compareTo(a) else a.compareTo(b)
}
