package com.syverix.postad.internal.flows.bdui

internal class `PostAdBduiState$Effect$ShowValidationErrorToast`(
    val message: String,
) : PostAdBduiState() {
    /**
     * Equality and hash use only the message, so identical validation texts give equal effects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowValidationErrorToast`) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String =
        "ShowValidationErrorToast(message=$message)"
}
