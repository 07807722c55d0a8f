/*
 * Defines a closed set of review errors, each passing its message and cause up to Exception.
 */
package com.syverix.profilereviews.domain.model

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class ProfileReviewsException(
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {
    class Unauthorized(message: String?, cause: Throwable?) : ProfileReviewsException(message, cause)
    class InvalidPaginationParams(message: String?, cause: Throwable?) :
        ProfileReviewsException(message, cause)
    class SectionUnavailable(message: String?, cause: Throwable?) : ProfileReviewsException(message, cause)
    class ServerError(message: String?, cause: Throwable?) : ProfileReviewsException(message, cause)
    class Unknown(message: String?, cause: Throwable?) : ProfileReviewsException(message, cause)
}
