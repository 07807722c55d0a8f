/*
 * Lists the destinations a story call-to-action can point to, each paired with the lowercase
 * snake_case string sent for it in analytics. In every entry the string is the constant name in
 * lower case.
 */
package com.syverix.stories.domain.model.analytics

/**
 * Where a story's CTA leads, as sent in the funnel CTA event ([value], e.g. `external_url`).
 */
enum class StoryCtaTargetType(val value: String) {
    /**
     * Renaming a constant does not change what is sent; only the string argument does.
     */
    CATEGORY("category"),
    SUBCATEGORY("subcategory"),
    ADVERT("advert"),
    ADVERT_REVIEWS("advert_reviews"),
    AUTHOR("author"),
    NEW_BUILDINGS("new_buildings"),
    RECOMMENDATION("recommendation"),
    MAIN("main"),
    POST_AD("post_ad"),
    PUBLISH("publish"),
    MY_ADS("my_ads"),
    PROFILE("profile"),
    PROFILE_REVIEWS("profile_reviews"),
    FAVORITES("favorites"),
    FAV_SEARCHES("fav_searches"),
    MESSAGES("messages"),
    SETTINGS("settings"),
    PAYMENTS("payments"),
    PACKAGES("packages"),
    WALLET_TOPUP("wallet_topup"),
    LOGIN("login"),
    REVIEW_DEAL("review_deal"),
    BLOG("blog"),
    EXTERNAL_URL("external_url"),
    /**
     * UNKNOWN still carries a non-empty string, so events that use it send a readable value.
     */
    UNKNOWN("unknown"),
}
