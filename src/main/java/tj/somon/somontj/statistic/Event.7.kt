package tj.somon.somontj.statistic

open class Event(val name: String, val params: Map<String, Any?>) : Params {

    /**
     * advertId and adCategory default to 0; params drops only nulls, so those zeros are still
     * sent.
     */
    class ScrollingDown(
        page: Analytics.Page,
        advertId: Int = 0,
        override val adCategory: Int = 0
    ) : Event(
        "scrolling_down",
        params("page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId),
    ), CategoryLevel

    /**
     * The block name is nested as a map under "event_parametres" rather than sent as a top-level
     * key.
     */
    class ScrollingRight(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        blockName: String
    ) : Event(
        "scrolling_right",
        params("page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId,
            "event_parametres" to params("block_name" to blockName)),
    ), CategoryLevel

    /**
     * additionalParams is merged last with +, so any of its keys named "phrase" or
     * "number_of_adverts" replace the computed values.
     */
    class SearchEvent(
        page: Analytics.Page,
        phrase: String,
        override val adCategory: Int,
        count: Int,
        additionalParams: Map<String, Any> = emptyMap()
    ) : Event(
        "search_event",
        params("page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "event_parametres" to (params("phrase" to phrase,
                "number_of_adverts" to count) + additionalParams)),
    ), CategoryLevel

    class SearchDropdown(page: Analytics.Page) : Event(
        "search_dropdown",
        params("page" to page.pageName,
            "page_location" to page.location)
    )


    class SearchClick(page: Analytics.Page, override val adCategory: Int) : Event(
        "search_click",
        params("page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory)
    ), CategoryLevel

    /**
     * page_location is always the RECOMMENDATIONS page, whatever screen raises this event.
     */
    data class RecommendationsScreenView(val galleryId: Int, val advertCount: Int) : Event(
        "recommendations_screen_view",
        buildSearchParams(
            "gallery_id" to galleryId,
            "advert_count" to advertCount,
            "page_location" to Analytics.Page.RECOMMENDATIONS.location
        )
    )

    data class SearchExecuted(
        val searchId: String,
        val totalResults: Int,
        val queryText: String?,
        val categoryId: Int?,
        val categoryName: String?,
        val ordering: String?,
        val hasLocationFilter: Boolean,
        val hasFilters: Boolean
    ) : Event(
        "search_executed",
        buildSearchParams(
            "search_id" to searchId,
            "total_results" to totalResults,
            "query_text" to queryText,
            "categoryId" to categoryId,
            "categoryName" to categoryName,
            "ordering" to ordering,
            "has_location_filter" to hasLocationFilter,
            "has_filters" to hasFilters
        )
    )

    data class SearchContactInitiated(
        val advertId: Int,
        val contactType: String,
        val fromSearch: Boolean,
        val requiresLogin: Boolean,
        val searchId: String?,
        val position: Int?,
        val timeFromSearchMs: Long?,
        val queryText: String?,
        val categoryId: Int?
    ) : Event(
        "search_contact_initiated",
        buildSearchParams(
            "advert_id" to advertId,
            "contact_type" to contactType,
            "from_search" to fromSearch,
            "requires_login" to requiresLogin,
            "search_id" to searchId,
            "position" to position,
            "time_from_search_ms" to timeFromSearchMs,
            "query_text" to queryText,
            "categoryId" to categoryId
        )
    )

    data class SearchFavoriteAdded(
        val advertId: Int,
        val fromSearch: Boolean,
        val requiresLogin: Boolean,
        val searchId: String?,
        val position: Int?,
        val queryText: String?,
        val categoryId: Int?
    ) : Event(
        "search_favorite_added",
        buildSearchParams(
            "advert_id" to advertId,
            "from_search" to fromSearch,
            "requires_login" to requiresLogin,
            "search_id" to searchId,
            "position" to position,
            "query_text" to queryText,
            "categoryId" to categoryId
        )
    )

    data class SavedSearchBannerShown(val isShown: Boolean) : Event(
        "saved_search_banner_shown",
        mapOf("is_shown" to isShown)
    )

    /**
     * mapOf does not filter nulls, so a null pricePerItem stays as a null value. A null advertId
     * becomes the string "null" through toString, so that key is always present.
     */
    class RemoveFromFavorites(
        pricePerItem: String?,
        advertId: Int?
    ) : Event(
        "Bazaraki.RemoveFromFavorites",
        mapOf("pricePerItem" to pricePerItem, "advertId" to advertId.toString())
    )

    /**
     * Unlike params, mapOf keeps the null, so "Favourites" is always sent as a key with a null
     * value.
     */
    object RemoveAdvFromFavourites : Event(
        "RemoveAdvFromFavourites",
        mapOf("Favourites" to null)
    )

    object RemoveSearchFromFavourites : Event(
        "RemoveSearchFromFavourites",
        mapOf("Favourites" to null)
    )

    companion object {
        // Pairs with a null value are dropped, so the key is absent instead of mapped to null. For
        // example, ("a" to 1, "b" to null) gives {a=1}. The remaining pairs keep their argument
        // order, and on a repeated key the later one wins.
        fun params(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
            return emptyList<Pair<String, Any?>>().toMutableList().apply {
                for ((key, value) in pairs) {
                    val nonNullValue = value ?: continue
                    add(key to nonNullValue)
                }
            }.toMap()
        }

        // Same filtering as params, but typed Map<String, Any>, so callers get no null values. On
        // a repeated key the last non-null pair wins.
        fun buildSearchParams(vararg pairs: Pair<String, Any?>): Map<String, Any> {
            return pairs.filter { it.second != null }
                .associate { it.first to it.second!! }
        }
    }
}
