/*
 * Immutable event naming the question child whose date value was cleared.
 */
package com.torvelia.xray.ui.questionform.events;

public class DatePickerClearEvent {
    public final long questionChildId;

    public DatePickerClearEvent(long questionChildId) {
        this.questionChildId = questionChildId;
    }
}
