/*
 * Tracks when an entity was last modified and last synced, in milliseconds, with both defaulting
 * to zero.
 */
package com.torvelia.xray.model

class SyncedEntity(
    val id: String,
    val modifiedAtMillis: Long = never,
    val syncedAtMillis: Long = never,
) {
    fun requiresSync(): Boolean {
        // Equal times, including both zero, mean no sync is needed.
        return modifiedAtMillis > syncedAtMillis
    }

    companion object {
        const val never = 0L
    }
}
