/*
 * Reports that the file at fileIndex was deleted for the question with the given id. Both values
 * are read-only.
 */
package com.torvelia.xray.ui.questionform.events;

public class QuestionFileDeletionSuccessEvent {
    private final long questionId;
    private final int fileIndex;

    public QuestionFileDeletionSuccessEvent(long questionId, int fileIndex) {
        this.questionId = questionId;
        this.fileIndex = fileIndex;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getFileIndex() {
        return fileIndex;
    }
}
