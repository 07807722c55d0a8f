package tj.somon.somontj.push

/**
 * Canonical `lc://` targets that pushes, stories and the app itself send.
 */
enum class PushTargetTypes(val value: String) {
    MAIN("lc://main/"),
    LOGIN("lc://login/"),
    FAVORITE("lc://favorites/"),
    /**
     * This is the only value here without a trailing slash.
     */
    FAV_SEARCHES("lc://favsearches"),
    MY_ADS("lc://myAds/"),
    POST_AD("lc://postAd/"),
    PROFILE("lc://profile/"),
    SETTINGS("lc://settings/"),
    PAYMENTS("lc://payments/"),
    PACKAGES("lc://packages/"),
    WALLET_TOP_UP("lc://wallet_topup/"),
    RECOMMENDATION("lc://recommendation/"),
    PROFILE_REVIEWS("lc://profile_reviews/"),
    ADVERT_REVIEWS("lc://adv_reviews/"),
    AUTHOR_ADVERTS("lc://author/"),
    NEW_BUILDING("lc://new_buildings/"),
    BLOG("lc://blog/"),
    TELEGRAM("lc://telegram/"),
    REVIEW_DEAL("lc://dial-dialog/"),
}
