/*
 * Reports a text change for a question child. The int tag is passed through unchanged and not
 * interpreted here.
 */
package com.torvelia.xray.ui.questionform.events;

public class TextQuestionChangedEvent {

    private final int tag;
    private final long questionChildId;

    public TextQuestionChangedEvent(int tag, long questionChildId) {

        this.tag = tag;
        this.questionChildId = questionChildId;
    }

    public int getTag() {
        return tag;
    }

    public long getQuestionChildId() {
        return questionChildId;
    }
}
