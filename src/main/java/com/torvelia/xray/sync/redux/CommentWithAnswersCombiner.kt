/*
 * Pairs the first text answer from the first list with the whole photo-answer list from the
 * second, returned as R.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer

import io.reactivex.functions.BiFunction

class CommentWithAnswersCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // first() throws NoSuchElementException if the text-answer list is empty.
        val comment = (t1 as List<UserTextAnswer>).first()
        @Suppress("UNCHECKED_CAST")
        return (comment to t2 as List<UserPhotoAnswer>) as R
    }

}
