/*
 * Describes a question and checks a user's input against it. checkInputErrors runs the comment,
 * photo and option validators and keeps only the errors they return, so an empty set means the
 * input passes.
 */
package com.torvelia.xray.model

data class Question(
    val id: String,
    val name: String,
    val hintTitle: String,
    val hint: String?,
    val hintImageUrls: List<String>?,
    val isMultiSelect: Boolean,
    val sectionId: String,
    val requiresPhoto: Boolean?,
    val requiresComment: Boolean?,
)

fun checkInputErrors(
    question: Question,
    comment: String?,
    photos: List<UserPhotoAnswer>?,
    answerOptions: List<AnswerOption>?,
    checkedOptions: Set<String>?,
): Set<AnswerError> {
    return listOfNotNull(
        validateComment(question, comment),
        validatePhoto(question, photos),
        validateSelectedOptions(answerOptions, checkedOptions),
    ).toSet()
}

fun validateComment(question: Question, comment: String?): AnswerError? {
    val errorCode = AnswerError.CommentMissing
    // requiresComment is nullable, and only an explicit true enforces it. An empty string counts
    // as missing.
    return if (question.requiresComment == true && comment.isNullOrEmpty()) {
        errorCode
    } else {
        null
    }
}

fun validateSelectedOptions(answerOptions: List<AnswerOption>?, checkedOptions: Set<String>?): AnswerError? {
    val errorCode = AnswerError.SelectMissing

    // A question with no options (null or empty) needs no selection.
    if (answerOptions.isNullOrEmpty()) {
        return null
    }

    // A null checkedOptions makes the comparison null != false, which is true, so it is an error.
    // Checked ids that match no option are ignored: options {a, b} with checked {c} have an empty
    // intersection, so the result is SelectMissing.
    return if (checkedOptions?.intersect(answerOptions.map { it.id })?.isEmpty() != false) {
        errorCode
    } else {
        null
    }
}

fun validatePhoto(question: Question, photos: List<UserPhotoAnswer>?): AnswerError? {
    val errorCode = AnswerError.PhotoMissing
    // As with comments, only requiresPhoto == true enforces a photo. A null list and an empty list
    // both count as missing.
    return if (question.requiresPhoto == true && photos.isNullOrEmpty()) {
        errorCode
    } else {
        null
    }
}
