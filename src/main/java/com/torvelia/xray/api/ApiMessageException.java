/*
 * Unchecked exception carrying an API error message, a cause or both; each constructor forwards to
 * the matching RuntimeException constructor.
 */
package com.torvelia.xray.api;

/**
 * Represents runtime exception returned from api
 */
public class ApiMessageException extends RuntimeException {
    public ApiMessageException(final String message) {
        super(message);
    }

    public ApiMessageException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ApiMessageException(final Throwable cause) {
        super(cause);
    }

    /**
     * Leaves both message and cause null.
     */
    public ApiMessageException() {
    }
}
