/*
 * Turns Retrofit HTTP failures into PostAdApiException, taking the server message from a JSON
 * error body when one parses, and reads validation-error bodies as next-step info.
 */
package com.syverix.postad.internal

import com.google.gson.Gson
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import retrofit2.HttpException

/**
 * One shared Gson instance for every error-body parse in this file.
 */
private val errorBodyGson: Gson = Gson()

internal fun HttpException.toPostAdApiException(): PostAdApiException {
    // Missing response or error body gives a null rawBody, which the overload below accepts.
    val rawBody = response()?.errorBody()?.string()
    return toPostAdApiException(this, rawBody)
}

internal fun toPostAdApiException(
    exception: HttpException,
    rawBody: String?,
): PostAdApiException {
        // Unparseable JSON is caught, and a blank or missing message becomes null, so callers only
        // ever see a non-blank serverMessage or none.
        val message = runCatching {
        errorBodyGson.fromJson(rawBody, ApiErrorBodyRemote::class.java)
    }.getOrNull()?.message?.takeIf { it.isNotBlank() }

            return PostAdApiException(
        code = exception.code(),
        serverMessage = message,
    )
}

/**
 * Returns [PostAdNextStepInfoRemote] when status is validation_error, else null.
 */
internal fun toValidationNextStepRemoteOrNull(rawBody: String?): PostAdNextStepInfoRemote? =
    runCatching {
        // A null or malformed body yields null here instead of throwing.
        errorBodyGson.fromJson(rawBody, PostAdNextStepInfoRemote::class.java)
    }.getOrNull()
        ?.takeIf { it.status == "validation_error" }
