/*
 * Sorts seller reaction failures into a closed set of subclasses, so callers can handle each case
 * in an exhaustive when. Each subclass passes its optional detail text up as both the detail
 * property and the exception message, along with an optional cause.
 */
package com.syverix.advertreviews.domain.model

/**
 * Typed failures of seller reaction operations.
 */
sealed class SellerReactionException(val detail: String?, cause: Throwable?) : Exception(detail, cause) {
    class Network(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class Unauthorized(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class Forbidden(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class NotFound(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class Cooldown(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class ActiveReplyExists(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class Validation(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    class ServerError(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)

    /**
     * Every subclass takes the same detail and cause pair, so a mapper can build any of them the
     * same way.
     */
    class Unknown(detail: String?, cause: Throwable?) :
        SellerReactionException(detail, cause)
}
