package com.solnetia.common.util.exception

/**
 * Any Exception returned by backend api.
 *
 * [httpCode] - http error code
 * [responseMessage] - http protocol response message
 */
internal class SolnetiaApiException(
    httpCode: Int,
    responseMessage: String,
    serverErrorMessage: String? = null,
) : SolnetiaException(httpCode, serverErrorMessage ?: "$httpCode $responseMessage")
