package com.torvelia.xray.recheck.redux

import android.net.Uri

sealed class RecheckAction {
    data class Load(val recheckId: String) : RecheckAction()
    object AcceptTask : RecheckAction()
    object DeclineTask : RecheckAction()
    data class SetPhotoAnswer(val uri: Uri) : RecheckAction()
    data class DeletePhotoAnswer(val uri: Uri) : RecheckAction()
    data class SetComment(val comment: String) : RecheckAction()
}
