/*
 * Copies a DbSyncedEntity row into the SyncedEntity model, field for field.
 */
@file:JvmName("SyncRepositoryKt")

package com.torvelia.xray.repository

import com.torvelia.xray.model.SyncedEntity

fun DbSyncedEntity.toSyncedEntity() = SyncedEntity(id, modifiedAtMillis, syncedAtMillis)
