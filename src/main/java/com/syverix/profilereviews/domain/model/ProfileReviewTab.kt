package com.syverix.profilereviews.domain.model

/** A tab of the profile's reviews; apiValue is the tab's type on the wire ("tab" query, tabs[].type). */
enum class ProfileReviewTab(val apiValue: String) {
    PENDING("pending"),
    COMPLETED("completed"),
}
