package com.syverix.advert.review.domain.model

/**
 * The buyer's answer to "did the deal happen?": COMPLETED (yes), FAILED (no), DECLINED (the dialog
 * was dismissed). The wire values are the ones ReviewFlowFragment passes as "occurred".
 */
enum class DealOccurred(private val apiValue: String) {
    COMPLETED("completed"),
    FAILED("failed"),
    DECLINED("declined");

    fun toApiValue(): String = apiValue

    companion object {
        /** Null for a missing or unknown value: then no answer is preselected. */
        fun fromApiValue(value: String?): DealOccurred? = entries.firstOrNull { it.apiValue == value }
    }
}
