package com.torvelia.xray.util

interface GetNowMillis : () -> Long

class GetNowMillisImpl : GetNowMillis {
    override fun invoke(): Long = System.currentTimeMillis()
}
