package com.syverix.sellercabinet.domain.model

/**
 * Failure codes the server sends in an apply reply's `code`; [fromValue] is null for any other code.
 */
enum class ResponseCode(val value: String) {
    LIMIT_EXCEEDED("limit_exceeded"),
    INSUFFICIENT_FUNDS("insufficient_funds"),
    INSUFFICIENT_BALANCE("insufficient_balance");

    companion object {
        fun fromValue(value: String?): ResponseCode? = entries.firstOrNull { it.value == value }
    }
}
