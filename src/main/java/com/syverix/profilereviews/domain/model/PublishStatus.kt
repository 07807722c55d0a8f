package com.syverix.profilereviews.domain.model

/** Where a left review is: submitted (in moderation) or published; from "publish_status". */
enum class PublishStatus(val apiValue: String) {
    SUBMITTED("submitted"),
    PUBLISHED("published"),
    UNKNOWN("");

    companion object {
        fun fromApi(status: String?): PublishStatus = entries.firstOrNull { it != UNKNOWN && it.apiValue == status } ?: UNKNOWN
    }
}
