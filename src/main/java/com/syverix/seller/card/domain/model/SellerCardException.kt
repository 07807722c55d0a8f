/*
 * Exception carrying an optional message plus a showRetry flag that callers can read.
 */
package com.syverix.seller.card.domain.model

class SellerCardException(
    message: String?,
    val showRetry: Boolean,
) : Exception(message)
