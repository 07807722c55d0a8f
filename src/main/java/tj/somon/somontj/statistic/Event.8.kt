package tj.somon.somontj.statistic

/**
 * Base analytics event: a name plus an optional params map. When no params are given, params is
 * null rather than an empty map.
 */
open class Event(
    val eventName: String,
    open val params: Map<String, Any?>? = null
) : Params {

    /**
     * Subclasses get exactly one param, advert_id. They cannot add further keys through this
     * constructor.
     */
    abstract class InnerEvent(
        eventName: String,
        advertId: Int
    ) : Event(
        eventName,
        params = mapOf("advert_id" to advertId)
    )

    /**
     * Only advertId and sellerId vary. The other CommonAdvertEvent arguments are fixed at "", ""
     * and -1.
     */
    class SendCVRequestEvent(
        advertId: Int,
        sellerId: Int
    ) : CommonAdvertEvent("SendCvRequest", advertId, "", "", -1, sellerId)

    class SendCVSuccessEvent(
        advertId: Int,
        sellerId: Int
    ) : CommonAdvertEvent("SendCvSuccess", advertId, "", "", -1, sellerId)

    class SendDetailViewEvent(advertId: Int) : InnerEvent(
        eventName = "detail_view",
        advertId = advertId
    )

    /**
     * Event is not a data class, so equality here is field-based only because of the overrides
     * below.
     */
    class SearchResultImpression(
        val searchId: String,
        val advertId: Int,
        val position: Int
    ) : Event(
        "search_result_impression",
        buildSearchParams(
            "search_id" to searchId,
            "advert_id" to advertId,
            "position" to position
        )
    ) {
        /**
         * Only the constructor fields are compared. The event name and params come from them, so
         * they need no separate check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResultImpression) return false
            return searchId == other.searchId &&
                advertId == other.advertId &&
                position == other.position
        }

        /**
         * Must stay consistent with equals. A field added there has to be mixed in here too, or
         * equal events may hash differently.
         */
        override fun hashCode(): Int {
            var result = searchId.hashCode()
            result = 31 * result + advertId.hashCode()
            result = 31 * result + position.hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchResultImpression(searchId=$searchId, advertId=$advertId, position=$position)"
        }
    }

    class SearchResultClick(
        val searchId: String,
        val advertId: Int,
        val position: Int,
        val timeToClickMs: Long?,
        val queryText: String?,
        val resultTitle: String?,
        val resultPrice: String?,
        val isPromoted: Boolean,
        val categoryId: Int?
    ) : Event(
        "search_result_click",
        buildSearchParams(
            "search_id" to searchId,
            "advert_id" to advertId,
            "position" to position,
            "time_to_click_ms" to timeToClickMs,
            "query_text" to queryText,
            "result_title" to resultTitle,
            "result_price" to resultPrice,
            "is_promoted" to isPromoted,
            "categoryId" to categoryId
        )
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResultClick) return false
            return searchId == other.searchId &&
                advertId == other.advertId &&
                position == other.position &&
                timeToClickMs == other.timeToClickMs &&
                queryText == other.queryText &&
                resultTitle == other.resultTitle &&
                resultPrice == other.resultPrice &&
                isPromoted == other.isPromoted &&
                categoryId == other.categoryId
        }

        /**
         * A null field adds 0, matching equals, where two nulls compare equal.
         */
        override fun hashCode(): Int {
            var result = searchId.hashCode()
            result = 31 * result + advertId.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + (timeToClickMs?.hashCode() ?: 0)
            result = 31 * result + (queryText?.hashCode() ?: 0)
            result = 31 * result + (resultTitle?.hashCode() ?: 0)
            result = 31 * result + (resultPrice?.hashCode() ?: 0)
            result = 31 * result + isPromoted.hashCode()
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SearchResultClick(searchId=$searchId, advertId=$advertId, position=$position, " +
                "timeToClickMs=$timeToClickMs, queryText=$queryText, resultTitle=$resultTitle, " +
                "resultPrice=$resultPrice, isPromoted=$isPromoted, categoryId=$categoryId)"
        }
    }

    /**
     * page defaults to LISTING, so callers that omit it are reported as the listing page.
     */
    class SearchFiltersClick(
        val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int
    ) : Event("search_filters", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory
    )), CategoryLevel

    /**
     * adCategory defaults to 0 when the caller has no category.
     */
    class SearchWindow(
        page: Analytics.Page,
        override val adCategory: Int = 0
    ) : Event("search_window", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory
    )), CategoryLevel

    /**
     * mapOf keeps null values, so a missing advertID or sellerID is still sent as a key with a
     * null value, not dropped.
     */
    class SendForm(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.SendForm",
        params = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class Share(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.Share",
        params = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class SendCV(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.SendCV",
        params = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class SendCVForm(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event("sent_cv", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory
    )), CategoryLevel

    /**
     * The escape in the name is the Cyrillic letter U+0441, not a Latin 'c'. Retyping it as ASCII
     * changes the event name that is sent.
     */
    class SendCvClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event("sent_cv_\u0441lck", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory
    )), CategoryLevel

    class SendCvEvent(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event("sent_cv_event", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory
    )), CategoryLevel

    class ShareAdvert(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event("share", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory
    )), CategoryLevel

    object SendCvFail : Event("SendCvFail")

    object SendReport : Event("SendReport")

    /**
     * params holds one key with a null value. This differs from SendCvFail, whose params is null
     * altogether.
     */
    object ShowChat : Event("ShowChat", mapOf("Chat" to null))

    object SendChatMessage : Event("SendChatMessage", mapOf("Chat" to null))

    object SendChatImage : Event("SendChatImage", mapOf("Chat" to null))

    object ShowAdminChat : Event("ShowAdminChat", mapOf("Chat" to null))

    object SendAdminChatMessage : Event("SendAdminChatMessage", mapOf("Chat" to null))

    object SendAdminChatImage : Event("SendAdminChatImage", mapOf("Chat" to null))

    object ShowFavouriteAds : Event("ShowFavouriteAds", mapOf("Favourites" to null))

    object ShowFavouriteSearches : Event("ShowFavouriteSearches", mapOf("Favourites" to null))

    object ShowFavouriteSearchResultsButton :
        Event("ShowFavouriteSearchResultsButton", mapOf("Favourites" to null))

    object SettingsChangeRequest : Event("SettingsChangeRequest")

    object SettingsChangeSuccess : Event("SettingsChangeSuccess")

    object SettingsChangeFail : Event("SettingsChangeFail")

    /**
     * event_parametres holds a nested map, not a string, so the reason arrives one level deeper
     * than the other params.
     */
    class SendComplain(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        reason: String
    ) : Event("send_complain", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory,
        "event_parametres" to params("reason" to reason)
    )), CategoryLevel

}
