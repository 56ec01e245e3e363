/*
 * Accepts photo answers that exist only remotely: no local file path, but a URL is set.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.model.UserPhotoAnswer
import io.reactivex.functions.Predicate

object RemoteOnlyPhotoPredicate : Predicate<UserPhotoAnswer> {

    override fun test(userPhotoAnswer: UserPhotoAnswer) =
            userPhotoAnswer.localPath == null && userPhotoAnswer.url != null
}
