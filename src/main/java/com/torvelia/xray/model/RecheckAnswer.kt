/*
 * Requires each implementer to expose a parentId string.
 */
package com.torvelia.xray.model

interface RecheckAnswer {
    val parentId: String
}
