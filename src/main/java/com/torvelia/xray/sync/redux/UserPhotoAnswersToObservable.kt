/*
 * Splits a list of photo answers into a stream that emits each one in order, so each can be
 * filtered or processed alone.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import io.reactivex.Observable
import io.reactivex.functions.Function

object UserPhotoAnswersToObservable : Function<List<UserPhotoAnswer>, Observable<UserPhotoAnswer>> {

    override fun apply(userPhotoAnswers: List<UserPhotoAnswer>): Observable<UserPhotoAnswer> =
            Observable.fromIterable(userPhotoAnswers)
}
