/*
 * Function type mapping epoch milliseconds to a display string.
 */
package com.torvelia.xray.inspections.util

interface GetDateString : (Long) -> String
