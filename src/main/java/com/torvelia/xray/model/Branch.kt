/*
 * Value type pairing a branch id with its name; equality compares both fields.
 */
package com.torvelia.xray.model

data class Branch(val id: String, val name: String)
