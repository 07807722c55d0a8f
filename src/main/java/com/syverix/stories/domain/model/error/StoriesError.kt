/*
 * Closed set of story failures: a network error, a server error with its code and message, or an
 * unknown error wrapping a cause.
 */
package com.syverix.stories.domain.model.error

sealed class StoriesError : Exception() {
    data object NetworkError : StoriesError()
    data class ServerError(val code: Int, override val message: String?) : StoriesError()
    data class Unknown(override val cause: Throwable?) : StoriesError()
}
