/*
 * Lists the kinds of entry a listing can contain, each with a string tag and an integer id.
 * PREMIUM, TOP and NORMAL use ids 1 to 3, and every other entry uses a negative id.
 */
package tj.somon.somontj.ui.listing.model

enum class CategoryType(val tag: String, val id: Int) {
    PREMIUM("premium", 1),
    TOP("top", 2),
    NORMAL("", 3),
    PREMIUM_ADS("premium_ads", -666),
    TOP_ADS("top_ads", -667),
    NORMAL_ADS("normal_ads", -668),
    GALLERY("gallery", -768),
    TITLE_FROM_OTHER_LOCATION("title_from_other_location", -1001),
    EMPTY("", -1002),
    SUBSCRIPTION_BANNER("subscription_banner", -1003),
    WIDGET_NEW_PROJECT("widget_new_project", -1004),
    WIDGET_HOME_EVALUATION("widget_home_evaluation", -1005)
}
