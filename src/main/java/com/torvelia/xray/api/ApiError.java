/*
 * Lists the failure kinds the API layer can report, from network and authorization problems to
 * inspection, phone-number and role errors.
 */
package com.torvelia.xray.api;

public enum ApiError {
    USER_CHANGED,
    NO_NETWORK,
    NOT_AUTHORIZED,
    DEVICE_BLOCKED,
    INVALID_RESPONSE,
    SERVER_ERROR,
    UNKNOWN_ERROR,
    INVALID_PIN,
    COULD_NOT_PROCESS_PHOTO,
    INSPECTION_REMOVED,
    INSPECTION_ALREADY_STARTED,
    SECTION_BELONGS_TO_ANOTHER_USER,
    INSPECTION_NOT_FOUND,
    PHONE_NUMBER_INVALID,
    PHONE_NUMBER_NOT_FOUND,
    SMS_INVALID,
    UNKNOWN_ROLE,
}
