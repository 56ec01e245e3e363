package com.torvelia.xray.util

import android.util.Log

object LogHelper {

    @JvmStatic
    fun getTag(cls: Class<*>): String = cls.simpleName

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String?, t: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), t)
    }

    @JvmStatic
    fun printStackTrace(t: Throwable) {
        Log.e(getTag(t.javaClass), t.message.orEmpty(), t)
    }
}
