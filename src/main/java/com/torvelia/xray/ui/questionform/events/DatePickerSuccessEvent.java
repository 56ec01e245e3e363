/*
 * Immutable event carrying the year, month and day picked for the question child identified by
 * questionChildId. The values are stored as received.
 */
package com.torvelia.xray.ui.questionform.events;

public class DatePickerSuccessEvent {
    public final long questionChildId;
    public final int year;
    public final int month;
    public final int dayOfMonth;

    public DatePickerSuccessEvent(long questionChildId, int year, int month, int dayOfMonth) {
        this.questionChildId = questionChildId;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }
}
