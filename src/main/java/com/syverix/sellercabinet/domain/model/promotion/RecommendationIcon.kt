package com.syverix.sellercabinet.domain.model.promotion

/**
 * Header icon of a recommended action by its server slug; unknown or absent slugs are [UNKNOWN].
 */
enum class RecommendationIcon(val slug: String) {
    VIP("vip"),
    STAR("star"),
    FLAME("flame"),
    TARGET("target"),
    TRENDING_UP("trending_up"),
    WAND("wand"),
    UNKNOWN("unknown");

    companion object {
        fun fromSlug(slug: String?): RecommendationIcon =
            entries.firstOrNull { it.slug.equals(slug, ignoreCase = true) } ?: UNKNOWN
    }
}
