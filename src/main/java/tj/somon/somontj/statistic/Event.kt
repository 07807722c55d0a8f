package tj.somon.somontj.statistic

import android.os.Bundle

/**
 * Covers the nested events whose constructor parameters use snake_case, such as price_ad and
 * user_id.
 */
@Suppress("ConstructorParameterNaming")
open class Event(
    val eventName: String,
    var param: Map<String, Any?> = emptyMap()
) : Params {

    /**
     * Every subclass sends only the advert id, always under the "advert_id" key.
     */
    abstract class InnerEvent(eventName: String, advertId: Int) : Event(
        eventName,
        mapOf("advert_id" to advertId)
    )

    /**
     * The cast is unchecked because of type erasure, so entries whose value is null stay in the
     * returned map. Nothing is filtered out here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun yandexParamsBuilder(): Map<String, Any> = param as Map<String, Any>

    open fun firebaseParamsBuilder(): Bundle = constructBundle(param)

    class Authorize(userID: String?) : Event(
        eventName = "Bazaraki.Authorize",
        param = mapOf(
            "userID" to userID
        )
    )

    class BeginCV(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        eventName = "Bazaraki.BeginCV",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class AskWire(advertID: String? = null, sellerID: String? = null) : Event(
        eventName = "Bazaraki.Askwire",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class BeginForm(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        eventName = "Bazaraki.BeginForm",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    /**
     * Kotlin's toString on a null Int gives the text "null", so a missing advertId is sent as that
     * string. A missing pricePerItem stays a real null.
     */
    class AddToFavorites(
        pricePerItem: String?,
        advertId: Int?
    ) : Event(
        eventName = "Bazaraki.AddToFavorites",
        param = mapOf(
            "pricePerItem" to pricePerItem,
            "advertId" to advertId.toString()
        )
    )

    /**
     * The param map is empty here. The category is carried only through adCategory and the two
     * prefixes that CategoryLevel exposes.
     */
    class BeginAdPost(override val adCategory: Int) : Event("Bazaraki.BeginAdPost"), CategoryLevel {
        override val categoryPrefix: String
            get() = "PostAdCategory"
        override val categoryLevelPrefix: String
            get() = "PostAdCategoryLevel"
    }

    /**
     * Objects are singletons and param is a var, so reassigning it here changes what every later
     * send of this event carries.
     */
    object AddAdvToFavourites : Event(
        eventName = "AddAdvToFavourites",
        param = mapOf(
            "Favourites" to null
        )
    )

    object AddSearchToFavourites : Event(
        eventName = "AddSearchToFavourites",
        param = mapOf(
            "Favourites" to null
        )
    )

    object BlockChatUser : Event(
        eventName = "BlockChatUser",
        param = mapOf(
            "Chat" to null
        )
    )

    object AdScreenDataCopy : Event(eventName = "AdScreenDataCopy")

    @Deprecated(
        message = "Deprecated in favor of extended events",
        replaceWith = ReplaceWith("SLNSendCallButtonPressed")
    )
    object AdScreenCallButtonPressed : Event(eventName = "AdScreenCallButtonPressed")

    object AdScreenCvButtonPressed : Event(eventName = "AdScreenCvButtonPressed")

    object AdScreenChatButtonPressed : Event(eventName = "AdScreenChatButtonPressed")
    object AdScreenMapView : Event(eventName = "AdScreenMapView")
    object AdScreenVideoView : Event(eventName = "AdScreenVideoView")
    object AdScreenAllAuthorsAdsClick : Event(eventName = "AdScreenAllAuthorsAdsClick")
    object AdScreenRecommendationClick : Event(eventName = "AdScreenRecommendationClick")
    /**
     * Page values are read once, when the object is first initialised, and are then fixed for the
     * process lifetime.
     */
    object AcceptConditions : Event(
        eventName = "accept_conditions",
        param = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )

    class SortChanged(private val value: String) : Event("select_item", mapOf("item_name" to value))

    /**
     * This and the next four click events build the same four parameters. Only the event name
     * differs between them.
     */
    class AdvertFirstClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "advert_first_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class AdvertSecondClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "advert_second_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class AdvClickInsideSaleGallery(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "adv_click_inside_sale_gallery",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class AdvertClick(page: Analytics.Page, advertId: Int, override val adCategory: Int) :
        Event(
            eventName = "advert_click",
            param = params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory
            )
        ), CategoryLevel

    class AddFavoriteAdvert(page: Analytics.Page, advertId: Int, override val adCategory: Int) : Event(
        eventName = "add_favorite_advert",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class AddFavoriteSearch(page: Analytics.Page, override val adCategory: Int) : Event(
        eventName = "add_favorite_searches",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class FindMyPhoneClick(page: Analytics.Page, override val adCategory: Int) : Event(
        eventName = "find_my_phone_click",
        param = params(
            PARAM_PAGE to page.pageName,
            PARAM_PAGE_LOCATION to page.location,
            PARAM_AD_CATEGORY to adCategory
        )
    ), CategoryLevel

    /**
     * A click on the main action buttons like “call”, “message”, “call via WhatsApp”, etc.
     */
    class ContactClick(page: Analytics.Page, override val adCategory: Int) : Event(
        eventName = "contact_click",
        param = params(
            PARAM_PAGE to page.pageName,
            PARAM_PAGE_LOCATION to page.location,
            PARAM_AD_CATEGORY to adCategory
        )
    ), CategoryLevel

    class PageMain : Event(
        eventName = "page_main",
        param = params(
            PARAM_PAGE to Analytics.Page.MAIN.pageName,
            PARAM_PAGE_LOCATION to Analytics.Page.MAIN.location
        )
    )

    class CommonAdvertEventCollect(
        advertId: Int,
        price_ad: String,
        currency: String,
        ad_category: Int
    ) : Event("advert_collect", params(
        PARAM_ADVERT_ID to advertId,
        PARAM_PPRICE to price_ad,
        PARAM_CURRENCY to currency,
        PARAM_AD_CATEGORY to ad_category
    ))

    class AdMarketAnalysisClick(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        userId: Int
    ) : CommonAdvertEvent("market_analysis_click",
        advertId,
        priceAd,
        currency,
        adCategory,
        userId)

    class AdTopDealsClick(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        userId: Int
    ) : CommonAdvertEvent("top_deals_click",
        advertId,
        priceAd,
        currency,
        adCategory,
        userId)

    /**
     * A null promotionType adds no extra entry at all, so "promotion_type" is absent rather than
     * present with a null value.
     */
    class AdvertDetailsPageEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int,
        viewType: String,
        promotionType: String?
    ) : CommonAdvertEvent(
        "advert_details_page",
        advertId,
        priceAd,
        currency,
        adCategory,
        user_id,
        viewType,
        promotionType?.let { mapOf("promotion_type" to it) } ?: emptyMap())

    class AllCategories(page: Analytics.Page) : Event(
        eventName = "all_categories",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location
        )
    )

    /**
     * As a data object, it gets a readable toString and equality, unlike the plain objects above.
     */
    data object BeforeShowFirstSavedSearchNotification : Event(eventName = "before_first_saved_search_dialog")

    /**
     * block_name is nested as a map inside "event_parametres" rather than placed at the top level.
     * The key must keep this exact spelling to match what is already sent.
     */
    class BlockNameClick(
        page: Analytics.Page,
        override val adCategory: Int,
        blockName: String
    ) : Event(
        eventName = "block_name_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "event_parametres" to params(
                "block_name" to blockName
            )
        )
    ), CategoryLevel

    // region Subscription
    class SubscriptionSavedSearchStarted: Event("saved_search_subscription_started")

    class SubscriptionSavedSearchPaused: Event("saved_search_subscription_paused")

    class SubscriptionSavedSearchCancelled: Event("saved_search_subscription_cancelled")
    class SubscriptionSavedSearchClicked: Event("saved_search_subscription_clicked")

    /**
     * Any of the nullable arguments can put a null value into params.
     */
    class SubscriptionSavedSearch(
        isSubscription: Boolean,
        override val adCategory: Int?,
        adType: String?,
        region: String?,
        city: String?,
    ): Event(
        "saved_search_subscription",
        params(
            PARAM_SAVED_SEARCH_SUBSCRIPTION to isSubscription,
            PARAM_AD_CATEGORY to adCategory,
            PARAM_AD_TYPE to adType,
            PARAM_REGION to region,
            PARAM_CITY to city
        )
    ), CategoryLevel
    // endregion

    data class BalanceTopupSuccess(
        val value: Double,
        val currency: String,
        val source: String
    ) : Event(
        "topup_success",
        buildMap {
            put("value", value)
            /**
             * An empty currency leaves the key out altogether. For example,
             * BalanceTopupSuccess(10.0, "", "card") gives {value=10.0, source=card}.
             */
            if (currency.isNotEmpty()) {
                put("currency", currency)
            }
            put("source", source)
        }
    )

    class Bookmark(advertId: Int) : InnerEvent("bookmark", advertId)
}
