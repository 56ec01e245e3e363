/*
 * Turns rx-preferences String preferences into Rx types: a write that runs only when subscribed,
 * and a read stream that reports an empty string as an empty Optional.
 */
@file:JvmName("SettingsRepositoryKt")

package com.torvelia.xray.repository

import com.f2prateek.rx.preferences2.Preference
import com.torvelia.xray.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable

fun Preference<String>.putString(value: String): Completable = Completable.fromCallable {
    set(value)
}

fun Preference<String>.toOptionalStream(): Observable<Optional<String>> =
    this.asObservable().map {
        // An empty string stands for "no value", so "" maps to Optional(null) and "abc" maps to
        // Optional("abc").
        if (it.isEmpty()) Optional(null) else Optional(it)
    }
