/*
 * Server record of an uploaded file: its id, creation time and URL.
 */
package com.torvelia.xray.api

data class RemoteFile(
    val id: String,
    val createdAt: Long,
    val url: String
)
