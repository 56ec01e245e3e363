/*
 * Requests deletion of the file at fileIndex in the given question's file list. The index is
 * stored as given, with no range check.
 */
package com.torvelia.xray.ui.questionform.events;

import com.torvelia.xray.model.Question;

public class DeleteQuestionFileEvent {

    private final Question question;
    private final int fileIndex;

    public DeleteQuestionFileEvent(Question question, int index) {
        this.question = question;
        this.fileIndex = index;
    }

    public Question getQuestion() {
        return question;
    }

    public int getFileIndex() {
        return fileIndex;
    }
}
