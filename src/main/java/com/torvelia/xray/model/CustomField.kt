/*
 * Named string value with an integer position, compared field by field.
 */
package com.torvelia.xray.model

data class CustomField(val name: String, val position: Int, val value: String)
