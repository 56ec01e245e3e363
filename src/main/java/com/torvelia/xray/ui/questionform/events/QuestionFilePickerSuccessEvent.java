/*
 * Reports a picked file for a question, keyed by question id: the file, its display name and a
 * photo flag. All fields are public and final.
 */
package com.torvelia.xray.ui.questionform.events;

import java.io.File;

public class QuestionFilePickerSuccessEvent {
    public final long questionId;
    public final File file;
    public final String name;
    public final boolean isPhoto;

    public QuestionFilePickerSuccessEvent(long questionId, File file, String name, boolean isPhoto) {
        this.questionId = questionId;
        this.file = file;
        this.name = name;
        this.isPhoto = isPhoto;
    }
}
