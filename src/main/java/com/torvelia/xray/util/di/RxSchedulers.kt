package com.torvelia.xray.util.di

import io.reactivex.Scheduler

/**
 * ui is the Android main thread.
 */
data class RxSchedulers(
    val ui: Scheduler,
    val io: Scheduler,
    val computation: Scheduler
)
