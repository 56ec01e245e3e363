/*
 * Reports that the file at fileIndex was deleted for the question child with the given id. Both
 * values are read-only.
 */
package com.torvelia.xray.ui.questionform.events;

public class FileDeletionSuccessEvent {
    private final long questionChildId;
    private final int fileIndex;

    public FileDeletionSuccessEvent(long questionChildId, int fileIndex) {
        this.questionChildId = questionChildId;
        this.fileIndex = fileIndex;
    }

    public long getQuestionChildId() {
        return questionChildId;
    }

    public int getFileIndex() {
        return fileIndex;
    }
}
