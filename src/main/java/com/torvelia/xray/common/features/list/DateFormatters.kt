/*
 * Shared date patterns that turn millisecond timestamps into list labels, using the device's
 * default locale.
 */
package com.torvelia.xray.common.features.list

import java.text.SimpleDateFormat

val labeledDayMonth = SimpleDateFormat("dd MMMM, EE")

val dayMonthMixed = SimpleDateFormat("dd MMM")

val dayMonthYearDigits = SimpleDateFormat("dd.MM.yyyy")

val hourMinuteDigits = SimpleDateFormat("HH:mm")

val completeDateWithTime = SimpleDateFormat("dd.MM.yyyy HH:mm")
