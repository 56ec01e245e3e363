package com.torvelia.xray.repository

/**
 * Recheck and task ids are separate lists; nothing here pairs them by index.
 */
class DbRecheckHistory(
    val id: String,
    val recheckIds: List<String>,
    val taskIds: List<String>,
)
