package com.torvelia.xray.repository.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertersTest {

    @Test
    fun stringListSurvivesTheDatabaseColumn() {
        val converter = StringListConverter()
        val column = converter.fromListToString(listOf("a.jpg", "b.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg"), converter.fromStringToList(column))
        assertEquals(emptyList<String>(), converter.fromStringToList(null))
    }
}
