package com.torvelia.xray.util

import android.net.Uri
import com.torvelia.xray.model.UserPhotoAnswer
import java.io.File

/**
 * The local file when the photo is on the device, else its remote url. The answer must have one
 * of the two.
 */
interface GetPhotoUri : (UserPhotoAnswer) -> Uri

class GetPhotoUriImpl : GetPhotoUri {
    override fun invoke(answer: UserPhotoAnswer): Uri =
        answer.localPath?.let { Uri.fromFile(File(it)) } ?: Uri.parse(answer.url!!)
}
