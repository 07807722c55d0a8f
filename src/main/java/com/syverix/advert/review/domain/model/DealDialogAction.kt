package com.syverix.advert.review.domain.model

/** What the server tells the app to do after the deal answer: start the review, or close. */
enum class DealDialogAction(private val apiValue: String) {
    START_REVIEW("start_review"),
    SKIP("skip");

    companion object {
        /** An unknown action closes the flow. */
        fun fromApiValue(value: String?): DealDialogAction = entries.firstOrNull { it.apiValue == value } ?: SKIP
    }
}
