package com.syverix.postad.internal.flows.bdui

internal class `PostAdBduiState$Effect$ShowBannedDialog`(
    val message: String,
) : PostAdBduiState() {
    /**
     * Two banned-dialog effects are equal when their message text matches; hashCode uses the same
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowBannedDialog`) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String =
        "ShowBannedDialog(message=$message)"
}
