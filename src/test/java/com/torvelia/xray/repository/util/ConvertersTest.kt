/*
 * Round-trips a list of file names through its database column form, and checks that a null string
 * column, and a null custom field list written and read back, both come out as empty lists.
 */
package com.torvelia.xray.repository.util

import com.torvelia.xray.model.CustomField
import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertersTest {

    @Test
    fun stringListSurvivesTheDatabaseColumn() {
        val converter = StringListConverter()
        val column = converter.fromListToString(listOf("a.jpg", "b.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg"), converter.fromStringToList(column))
        assertEquals(emptyList<String>(), converter.fromStringToList(null))
        val fields = CustomFieldListConverter()
        assertEquals(emptyList<CustomField>(), fields.fromString(fields.fromCustomField(null)))
    }
}
