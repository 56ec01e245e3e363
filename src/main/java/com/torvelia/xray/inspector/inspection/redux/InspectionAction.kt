/*
 * Actions for the inspection flow: loading, answering, adding or deleting photos, submitting,
 * showing an assigned task and closing.
 */
package com.torvelia.xray.inspector.inspection.redux

import android.net.Uri
import com.torvelia.xray.model.AnswerOption

sealed class InspectionAction {
  data class Load(val inspectionId : String) : InspectionAction()
  data class SetAnswerComment(val questionId : String, val comment: String) : InspectionAction()
  /**
   * Only the option id is carried; the question is not named here.
   */
  data class SetSingleOptionAnswer(val optionId: String) : InspectionAction()
  /**
   * checked tells whether the option is being selected or cleared.
   */
  data class SetMultiOptionAnswer(val optionId: String, val checked: Boolean) : InspectionAction()
  data class SetPhotoAnswer(val questionId : String, val uri : Uri) : InspectionAction()
  data class DeletePhotoAnswer(val questionId : String, val uri : Uri): InspectionAction()
  object SubmitAnswers : InspectionAction()
  data class ShowAssignedTask(val answerOption: AnswerOption) : InspectionAction()
  object CloseInspection : InspectionAction()
}
