/*
 * Pairs one fixed local photo answer with each remote file it receives, so both travel together
 * down the stream.
 */
package com.torvelia.xray.sync.redux

import com.torvelia.xray.api.RemoteFile
import com.torvelia.xray.model.UserPhotoAnswer

import io.reactivex.functions.Function

class LocalFileRemoteFileZipper(private val localFile: UserPhotoAnswer) :
    Function<RemoteFile, Pair<UserPhotoAnswer, RemoteFile>> {
    override fun apply(remoteFile: RemoteFile): Pair<UserPhotoAnswer, RemoteFile> =
        localFile to remoteFile
}
