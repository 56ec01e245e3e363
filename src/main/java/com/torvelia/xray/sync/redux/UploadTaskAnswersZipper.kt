/*
 * Combines the text and photo answer lists into one Pair, in the BiFunction shape that zip
 * operators take.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import com.torvelia.xray.model.UserTextAnswer

import io.reactivex.functions.BiFunction

class UploadTaskAnswersZipper : BiFunction<List<UserTextAnswer>, List<UserPhotoAnswer>, Pair<List<UserTextAnswer>, List<UserPhotoAnswer>>> {
    override fun apply(textAnswers: List<UserTextAnswer>, photoAnswers: List<UserPhotoAnswer>): Pair<List<UserTextAnswer>, List<UserPhotoAnswer>> {
        return textAnswers to photoAnswers
    }
}
