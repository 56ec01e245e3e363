/*
 * Reports a picked file for a question child: the file, its display name and whether it is a
 * photo. All fields are public and final.
 */
package com.torvelia.xray.ui.questionform.events;

import java.io.File;

public class FilePickerSuccessEvent {
    public final long questionChildId;
    public final File file;
    public final String name;
    public final boolean isPhoto;

    public FilePickerSuccessEvent(long questionChildId, File file, String name, boolean isPhoto) {
        this.questionChildId = questionChildId;
        this.file = file;
        this.name = name;
        this.isPhoto = isPhoto;
    }
}
