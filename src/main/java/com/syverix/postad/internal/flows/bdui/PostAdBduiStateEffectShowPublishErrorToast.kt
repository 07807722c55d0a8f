package com.syverix.postad.internal.flows.bdui

internal class `PostAdBduiState$Effect$ShowPublishErrorToast`(
    val message: String,
) : PostAdBduiState() {
    /**
     * Equality covers only the message, so the same error text gives equal effects with equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowPublishErrorToast`) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String =
        "ShowPublishErrorToast(message=$message)"
}
