package com.syverix.sellercabinet.domain.model.myads

import kotlinx.serialization.Serializable

/**
 * Listing Score grade by its server key; an unknown key is [UNKNOWN].
 */
@Serializable
enum class ScoreGrade(val key: String) {
    EXCELLENT("excellent"),
    GOOD("good"),
    PROBLEMS("problems"),
    CRITICAL("critical"),
    UNKNOWN("unknown");

    companion object {
        fun fromKey(key: String?): ScoreGrade =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}
