/*
 * Two event kinds recorded for a section: started and finished.
 */
package com.torvelia.xray.api.data;

public enum SectionLogEvent {
    STARTED,
    FINISHED
}
