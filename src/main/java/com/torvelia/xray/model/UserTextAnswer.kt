/*
 * A recheck answer that carries a text comment for the given parentId.
 */
package com.torvelia.xray.model

data class UserTextAnswer(
    override val parentId: String,
    val comment: String
) : RecheckAnswer
