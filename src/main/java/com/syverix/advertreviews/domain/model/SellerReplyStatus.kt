package com.syverix.advertreviews.domain.model

/**
 * Moderation state of the seller's reply, from its "status"; an unknown status hides the reply.
 */
enum class SellerReplyStatus(val apiValue: String) {
    PENDING("pending"),
    APPROVED("approved"),
    UNKNOWN("");

    companion object {
        fun findType(status: String?): SellerReplyStatus = entries.firstOrNull { it != UNKNOWN && it.apiValue == status } ?: UNKNOWN
    }
}
