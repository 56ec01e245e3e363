/*
 * Asks for a file to be picked for the given question. fromCamera selects the camera rather than
 * another source and never changes after construction.
 */
package com.torvelia.xray.ui.questionform.events;

import com.torvelia.xray.model.Question;

public class PickQuestionFileEvent {
    private final Question question;
    private boolean fromCamera;

    public PickQuestionFileEvent(Question question, boolean fromCamera) {
        this.question = question;
        this.fromCamera = fromCamera;
    }

    public Question getQuestion() {
        return question;
    }

    public boolean isFromCamera() {
        return fromCamera;
    }
}
