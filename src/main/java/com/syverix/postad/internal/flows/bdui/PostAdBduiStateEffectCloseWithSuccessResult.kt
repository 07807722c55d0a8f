package com.syverix.postad.internal.flows.bdui

internal class `PostAdBduiState$Effect$CloseWithSuccessResult`(
    val advertId: Long,
) : PostAdBduiState() {
    /**
     * Equality and hash depend only on advertId, so two close effects for the same advert compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$CloseWithSuccessResult`) return false
        return advertId == other.advertId
    }

    override fun hashCode(): Int = advertId.hashCode()

    override fun toString(): String =
        "CloseWithSuccessResult(advertId=$advertId)"
}
