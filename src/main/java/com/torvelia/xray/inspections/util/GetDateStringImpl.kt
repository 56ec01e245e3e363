/*
 * Formats epoch milliseconds as day, full month name and short weekday, and returns an empty
 * string if formatting throws.
 */
package com.torvelia.xray.inspections.util

import com.torvelia.xray.util.LogHelper
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class GetDateStringImpl @Inject constructor() : GetDateString {

    override operator fun invoke(timeMillis: Long): String {
        return try {
            // The pattern follows the default locale and time zone, giving text such as "05 March,
            // Tue".
            SimpleDateFormat("dd MMMM, EE").format(Date(timeMillis))
        } catch (e: Throwable) {
            LogHelper.e("DEB", "GetDateStringImpl error: $timeMillis")
            ""
        }
    }
}
