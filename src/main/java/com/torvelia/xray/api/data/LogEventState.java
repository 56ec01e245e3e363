/*
 * Delivery states of a log event: new, being sent, and sent.
 */
package com.torvelia.xray.api.data;

public enum LogEventState {
    NEW,
    SENDING,
    SENT
}
