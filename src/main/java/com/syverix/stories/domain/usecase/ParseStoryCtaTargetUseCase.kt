/*
 * Turns a story CTA deeplink into an analytics target, using no I/O and no mutable state. The
 * prefix decides between an external and an internal link. For internal links, the first path
 * segment picks the type from the host table, and the second segment is kept as the id only for
 * types that take one.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.analytics.StoryCtaTarget
import com.syverix.stories.domain.model.analytics.StoryCtaTargetType

/**
 * Маппит CTA-кнопку story в тип таргета analytics. Ожидаемый формат deeplink — `lc://<host>/<id>...`.
 *
 * Если префикс не `lc://` (чужой сайт, http, tel:, mailto: и т.п.) — это внешняя ссылка, поэтому
 * `type = external_url`. Если host не распознан — unknown.
 */
class ParseStoryCtaTargetUseCase {
    operator fun invoke(deeplink: String): StoryCtaTarget {
        if (!deeplink.startsWith("lc://", ignoreCase = true)) {
            return StoryCtaTarget(type = StoryCtaTargetType.EXTERNAL_URL)
        }
        val path = deeplink.substring("lc://".length).substringBefore('?').substringBefore('#')
        val parts = path.split('/').filter { it.isNotEmpty() }
        val host = parts.firstOrNull().orEmpty().lowercase()
        val id = parts.getOrNull(1)
        val type = HOSTS[host] ?: StoryCtaTargetType.UNKNOWN
        val targetId = if (type in TYPES_WITH_ID) id else null
        return StoryCtaTarget(type = type, id = targetId)
    }

    /**
     * HOSTS keys must stay lowercase because the parsed host is lowercased; two spellings map to
     * FAV_SEARCHES.
     */
    companion object {
        // host (lowercase) -> тип.
        private val HOSTS: Map<String, StoryCtaTargetType> = mapOf(
            "category" to StoryCtaTargetType.CATEGORY,
            "subcategory" to StoryCtaTargetType.SUBCATEGORY,
            "advert" to StoryCtaTargetType.ADVERT,
            "adv_reviews" to StoryCtaTargetType.ADVERT_REVIEWS,
            "author" to StoryCtaTargetType.AUTHOR,
            "new_buildings" to StoryCtaTargetType.NEW_BUILDINGS,
            "recommendation" to StoryCtaTargetType.RECOMMENDATION,
            "main" to StoryCtaTargetType.MAIN,
            "postad" to StoryCtaTargetType.POST_AD,
            "publish" to StoryCtaTargetType.PUBLISH,
            "myads" to StoryCtaTargetType.MY_ADS,
            "profile" to StoryCtaTargetType.PROFILE,
            "profile_reviews" to StoryCtaTargetType.PROFILE_REVIEWS,
            "favorites" to StoryCtaTargetType.FAVORITES,
            "fav_searches" to StoryCtaTargetType.FAV_SEARCHES,
            "favsearches" to StoryCtaTargetType.FAV_SEARCHES,
            "messages" to StoryCtaTargetType.MESSAGES,
            "settings" to StoryCtaTargetType.SETTINGS,
            "payments" to StoryCtaTargetType.PAYMENTS,
            "packages" to StoryCtaTargetType.PACKAGES,
            "wallet_topup" to StoryCtaTargetType.WALLET_TOPUP,
            "login" to StoryCtaTargetType.LOGIN,
            "dial-dialog" to StoryCtaTargetType.REVIEW_DEAL,
            "blog" to StoryCtaTargetType.BLOG,
        )

        // Типы, у которых второй сегмент — id цели. Остальные считаем «корневыми» экранами.
        private val TYPES_WITH_ID: Set<StoryCtaTargetType> = setOf(
            StoryCtaTargetType.CATEGORY,
            StoryCtaTargetType.SUBCATEGORY,
            StoryCtaTargetType.ADVERT,
            StoryCtaTargetType.ADVERT_REVIEWS,
            StoryCtaTargetType.AUTHOR,
            StoryCtaTargetType.NEW_BUILDINGS,
            StoryCtaTargetType.PUBLISH,
            StoryCtaTargetType.REVIEW_DEAL,
        )
    }
}
