/*
 * Holds a status code and server message, which also becomes the exception message.
 */
package com.syverix.postad.internal

internal class PostAdApiException(
    val code: Int,
    val serverMessage: String?,
) : Exception(serverMessage)
