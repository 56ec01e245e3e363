/*
 * Value type pairing an id with a name; data class equality compares both.
 */
package com.torvelia.xray.model

data class CancelReason(val id: String, val name: String)
