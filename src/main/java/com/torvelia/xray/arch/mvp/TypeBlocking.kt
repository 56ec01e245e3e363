/*
 * Enumerates two blocking kinds: LOADING and FINISH.
 */
package com.torvelia.xray.arch.mvp

enum class TypeBlocking {
    LOADING, FINISH
}
