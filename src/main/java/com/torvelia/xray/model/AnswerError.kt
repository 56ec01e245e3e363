/*
 * Singleton error cases, one for each part of an answer found missing.
 */
package com.torvelia.xray.model

sealed class AnswerError {
  object PhotoMissing : AnswerError()
  object SelectMissing : AnswerError()
  object CommentMissing : AnswerError()
}
