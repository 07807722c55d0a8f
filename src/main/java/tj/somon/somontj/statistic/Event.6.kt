package tj.somon.somontj.statistic

/**
 * Events built without params report null, while events that use buildSearchParams always report a
 * map, which may be empty.
 */
open class Event(
    private val name: String,
    private val params: Map<String, Any>? = null
) : Params {

    override fun name() = name

    override fun params() = params

    /**
     * Data objects carry no params, so params() returns null for them.
     */
    data object PushSystemEnabled : Event(name = "push_system_enabled")

    data object PushToggleInteracted : Event(name = "push_toggle_interacted")

    data class RecommendationImpression(
        val recommendationId: String,
        val source: String,
        val scenario: String,
        val advertId: Int,
        val position: Int,
        val variant: String?
    ) : Event(
        name = "recommendation_impression",
        params = buildSearchParams(
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_ADVERT_ID to advertId,
            KEY_POSITION to position,
            KEY_VARIANT to variant
        )
    )

    data class RecommendationShown(
        val recommendationId: String,
        val source: String,
        val scenario: String,
        val totalItems: Int
    ) : Event(
        name = "recommendation_shown",
        params = buildSearchParams(
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_TOTAL_ITEMS to totalItems
        )
    )

    /**
     * variant defaults to null, so its key is left out unless a caller sets it.
     */
    data class RecommendationClicked(
        val recommendationId: String,
        val source: String,
        val scenario: String,
        val advertId: Int,
        val position: Int,
        val timeToClickMs: Long?,
        val resultTitle: String?,
        val resultPrice: String?,
        val isPromoted: Boolean,
        val variant: String? = null
    ) : Event(
        name = "recommendation_clicked",
        params = buildSearchParams(
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_ADVERT_ID to advertId,
            KEY_POSITION to position,
            KEY_TIME_TO_CLICK_MS to timeToClickMs,
            KEY_RESULT_TITLE to resultTitle,
            KEY_RESULT_PRICE to resultPrice,
            KEY_IS_PROMOTED to isPromoted,
            KEY_VARIANT to variant
        )
    )

    /**
     * Each nullable field that is null is dropped from the map. The same event name can therefore
     * arrive with fewer keys.
     */
    data class RecommendationFavorite(
        val advertId: Int,
        val fromRecommendation: Boolean,
        val requiresLogin: Boolean,
        val recommendationId: String?,
        val source: String?,
        val scenario: String?,
        val position: Int?
    ) : Event(
        name = "recommendation_favorite",
        params = buildSearchParams(
            KEY_ADVERT_ID to advertId,
            KEY_FROM_RECOMMENDATION to fromRecommendation,
            KEY_REQUIRES_LOGIN to requiresLogin,
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_POSITION to position
        )
    )

    data class RecommendationContact(
        val advertId: Int,
        val contactType: String,
        val fromRecommendation: Boolean,
        val requiresLogin: Boolean,
        val recommendationId: String?,
        val source: String?,
        val scenario: String?,
        val position: Int?,
        val timeFromRecommendationMs: Long?
    ) : Event(
        name = "recommendation_contact",
        params = buildSearchParams(
            KEY_ADVERT_ID to advertId,
            KEY_CONTACT_TYPE to contactType,
            KEY_FROM_RECOMMENDATION to fromRecommendation,
            KEY_REQUIRES_LOGIN to requiresLogin,
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_POSITION to position,
            KEY_TIME_FROM_RECOMMENDATION_MS to timeFromRecommendationMs
        )
    )

    /**
     * page_location is always added by the event itself rather than passed in by the caller.
     */
    data class RecommendationsScreenAdvertTap(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val reviewsCount: Int?
    ) : Event(
        name = "recommendations_screen_advert_tap",
        params = buildSearchParams(
            KEY_GALLERY_ID to galleryId,
            KEY_ADVERT_ID to advertId,
            KEY_POSITION to position,
            KEY_RATING to rating,
            KEY_REVIEWS_COUNT to reviewsCount,
            KEY_PAGE_LOCATION to Analytics.Page.RECOMMENDATIONS.location
        )
    )

    /**
     * Unlike the other events, this one builds its map directly and sends advert_id as a String
     * rather than an Int. No entry is dropped, since every value is non-null.
     */
    class RecombeeDetailView(
        advertId: Int,
        recombeeSource: String
    ) : Event(
        name = "index_advert_click",
        params = mapOf(
            KEY_ADVERT_ID to advertId.toString(),
            KEY_EVENT_CATEGORY to "User_mobile",
            KEY_EVENT_LABEL to recombeeSource
        )
    )

    companion object {
        // These strings are the reported parameter names; renaming one changes the key that is
        // sent.
        private const val KEY_ADVERT_ID = "advert_id"
        private const val KEY_EVENT_CATEGORY = "eventCategory"
        private const val KEY_EVENT_LABEL = "eventLabel"
        private const val KEY_RECOMMENDATION_ID = "recommendation_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_SCENARIO = "scenario"
        private const val KEY_POSITION = "position"
        private const val KEY_TIME_TO_CLICK_MS = "time_to_click_ms"
        private const val KEY_RESULT_TITLE = "result_title"
        private const val KEY_RESULT_PRICE = "result_price"
        private const val KEY_IS_PROMOTED = "is_promoted"
        private const val KEY_TOTAL_ITEMS = "total_items"
        private const val KEY_VARIANT = "variant"
        private const val KEY_REQUIRES_LOGIN = "requires_login"
        private const val KEY_FROM_RECOMMENDATION = "from_recommendation"
        private const val KEY_CONTACT_TYPE = "contact_type"
        private const val KEY_TIME_FROM_RECOMMENDATION_MS = "time_from_recommendation_ms"
        private const val KEY_PAGE_LOCATION = "page_location"
        private const val KEY_GALLERY_ID = "gallery_id"
        private const val KEY_RATING = "rating"
        private const val KEY_REVIEWS_COUNT = "reviews_count"

        // Keeps only entries whose value is non-null, so the !! below cannot throw. An all-null or
        // empty input gives an empty map, not null.
        private fun Map<String, Any?>.toNonNullParams(): Map<String, Any> {
            // Keys are already unique here because the map came from toMap, where a repeated key
            // keeps its last value.
            return entries
                .filter { it.value != null }
                .associate { (key, value) -> key to value!! }
        }

        // Drops pairs with null values so only present params are reported
        fun buildSearchParams(
            vararg params: Pair<String, Any?>
        ) = params.toMap().toNonNullParams()

    }
}
