package com.syverix.profilereviews.domain.model

/** Kind of the alert above the profile's reviews, from its "type". */
enum class AlertType(val apiValue: String) {
    INFO("info"),
    WARNING("warning"),
    UNKNOWN("");

    companion object {
        fun fromApi(type: String?): AlertType = entries.firstOrNull { it != UNKNOWN && it.apiValue == type } ?: UNKNOWN
    }
}
