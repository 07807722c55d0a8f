package com.solnetia.common.util.exception.type

/**
 * Possible exceptions that can be thrown from different parts of [SolnetiaSDK].
 *
 * [code] - numeric representation of exception type.
 * [description] - brief description of a problem that caused this exception.
 */
enum class ExceptionType(val code: Int, val description: String) {
    /**
     * Every code here is distinct, and callers read it through SolnetiaException.code, so changing a
     * value changes what they receive.
     */
    UNEXPECTED_REQUEST_ERROR(
        -1,
        "Your request cannot be processed."
    ),
    INITIALIZATION_EXCEPTION(
        0,
        "You should pass application context to Solnetia initialize method first."
    ),
    TOKEN_IS_EMPTY(
        1,
        "Token cannot be empty"
    ),
    WRONG_CONTEXT(
        2,
        "Must be an Application context"
    ),
    /**
     * Code 1003 sits close to CONNECTION_TIMEOUT's 1006, so keep them apart when adding entries.
     */
    INVALID_MODEL_URL(
        1003,
        "Not a model URL."
    ),
    ILLEGAL_MODEL_NAME(
        112,
        "The title should consist of 1-75 characters."
    ),
    NO_NETWORK(
        -1009,
        "Check your internet connection and try again."
    ),
    CONNECTION_TIMEOUT(
        1006,
        "Network connection timeout."
    ),
    WRONG_VIN_LENGTH(
        113,
        "Invalid vin number"
    ),
    INVALID_VIN(
        109,
        "VIN validation error"
    ),
    UPLOADING_FAILED(
        160,
        "Uploading failed."
    ),
    PACKING_FAILED(
        168,
        "Packing failed."
    ),
    /**
     * SolnetiaApiException also puts raw HTTP codes into code, so a code of 404 can come from either
     * source.
     */
    MODEL_NOT_FOUND(
        404,
        "Model not found"
    ),
    REQUEST_MODEL_FAILED(
        151,
        "The request to obtain the model failed."
    ),
    INCORRECT_SKU(
        132,
        "Sku validation error"
    ),
    INVALID_TOKEN(
        136,
        "Invalid token"
    ),
    SCOPE_UNAVAILABLE(
        198,
        "You have no rights to access this scope"
    ),
}
