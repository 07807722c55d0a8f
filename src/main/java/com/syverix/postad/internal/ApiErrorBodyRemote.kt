/*
 * Gson shape of an error response body; both fields optional.
 */
package com.syverix.postad.internal

internal data class ApiErrorBodyRemote(
    val status: Int? = null,
    val message: String? = null,
)
