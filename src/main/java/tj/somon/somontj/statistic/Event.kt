/*
 * Defines the app's analytics events as one open base class plus a nested subclass or object for
 * each event. The base class holds an event name and a parameter map. Most events fill the map in
 * their constructor call, usually through the companion helpers: params drops null values, and
 * buildSearchParams drops nulls and also adds a platform entry. Callers read the map through two
 * outputs. yandexParamsBuilder returns it as a map, and firebaseParamsBuilder converts it into an
 * Android Bundle with each value written as text. Events that carry category lists, serialized
 * post-ad data or field-based values override one or both outputs to nest, type or expand those
 * values.
 */
package tj.somon.somontj.statistic

import android.os.Bundle
import tj.somon.somontj.presentation.categoies.Category
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.google.gson.annotations.SerializedName
import com.syverix.domain.ListingFilter
import com.google.gson.Gson
import kotlin.jvm.JvmOverloads
import tj.somon.somontj.model.advert.AdType

/**
 * Base type for every event. param is a var, so it can be replaced after construction, and both
 * outputs read whatever map it holds at call time. Nothing here checks keys or values; each
 * subclass is responsible for the shape of its own map.
 */
@Suppress("ConstructorParameterNaming")
open class Event(
    val eventName: String,
    var param: Map<String, Any?> = emptyMap()
) : Params {

    /**
     * Shared base for events whose only parameter is "advert_id". Subclasses such as Bookmark or
     * OpenChatAd supply just a name and an id, and the id stays an Int in the map rather than
     * being turned into text.
     */
    abstract class InnerEvent(eventName: String, advertId: Int) : Event(
        eventName,
        mapOf("advert_id" to advertId)
    )

    /**
     * The cast is unchecked and does no filtering, so the map is returned exactly as built.
     * Entries stored with a null value, such as "Favourites" to null in the favourites objects,
     * still reach the caller even though the declared value type is Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun yandexParamsBuilder(): Map<String, Any> = param as Map<String, Any>

    /**
     * Default Bundle output. Every value passes through constructBundle and becomes a string. The
     * overrides further down exist where a value has to be nested, kept as an int or boolean, or
     * expanded into several entries.
     */
    open fun firebaseParamsBuilder(): Bundle = constructBundle(param)

    /**
     * The user id is nullable and is stored through mapOf, so a missing id stays in the map as a
     * null entry and reaches the Bundle as the text "null".
     */
    class Authorize(userID: String?) : Event(
        eventName = "Bazaraki.Authorize",
        param = mapOf(
            "userID" to userID
        )
    )

    /**
     * Built with mapOf instead of params, so a missing advertID or sellerID is not dropped. It
     * stays as a null entry, and constructBundle writes it as "null". The other events built from
     * two nullable ids with mapOf behave the same way.
     */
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
     * advertId is a nullable Int turned into a String with toString, so a null id is sent as the
     * text "null". A null pricePerItem stays a real null entry in the map.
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
     * Sends no parameters of its own. It only exposes adCategory and the two prefixes that
     * CategoryLevel declares, so any category data tied to this event comes from code that reads
     * CategoryLevel, not from param.
     */
    class BeginAdPost(override val adCategory: Int) : Event("Bazaraki.BeginAdPost"), CategoryLevel {
        override val categoryPrefix: String
            get() = "PostAdCategory"
        override val categoryLevelPrefix: String
            get() = "PostAdCategoryLevel"
    }

    /**
     * Singleton whose only entry is a key with a null value. The key is present with a null value
     * in the map output and with the text "null" in the Bundle. The "Chat", "Favourites" and
     * "PaidService" objects below follow the same pattern.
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

    /**
     * Name-only event. param stays the empty default, so both outputs are empty and only the event
     * name carries information. The many objects declared with just a name work the same way.
     */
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
     * The login page name and location are read from Analytics.Page.LOGIN once, when the object is
     * first initialised, and then reused on every send.
     */
    object AcceptConditions : Event(
        eventName = "accept_conditions",
        param = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )

    /**
     * The chosen sort value is reported as "item_name" under the generic event name "select_item".
     * The private property exists only to feed this map.
     */
    class SortChanged(private val value: String) : Event("select_item", mapOf("item_name" to value))

    /**
     * Built with params, but none of the arguments is nullable, so all four entries are always
     * present. adCategory is exposed twice: as the "ad_category" entry and as the CategoryLevel
     * property.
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

    /**
     * Same four entries as AdvertFirstClick; only the event name differs.
     */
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

    /**
     * Same page, advert and category payload as the advert click events, under its own event name.
     */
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

    /**
     * Generic advert click with the same payload as the first and second click events; it can be
     * told apart from them only by its name.
     */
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

    /**
     * Carries the page and category, unlike the older AddToFavorites and AddAdvToFavourites
     * events, which send other keys or only a null marker.
     */
    class AddFavoriteAdvert(page: Analytics.Page, advertId: Int, override val adCategory: Int) : Event(
        eventName = "add_favorite_advert",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Carries the page and category only, with no advert id.
     */
    class AddFavoriteSearch(page: Analytics.Page, override val adCategory: Int) : Event(
        eventName = "add_favorite_searches",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Uses the PARAM_ constants. They resolve to the same keys as the literal strings used in the
     * neighbouring events: "page", "page_location" and "ad_category".
     */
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

    /**
     * A class rather than an object, so each use creates a new instance, but every instance holds
     * the same fixed MAIN page values.
     */
    class PageMain : Event(
        eventName = "page_main",
        param = params(
            PARAM_PAGE to Analytics.Page.MAIN.pageName,
            PARAM_PAGE_LOCATION to Analytics.Page.MAIN.location
        )
    )

    /**
     * Extends Event directly rather than CommonAdvertEvent. It therefore has no "user_id" or
     * "view_type" entries and is not a CategoryLevel. The price and currency strings are sent as
     * given, even when empty.
     */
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

    /**
     * Passes straight through to CommonAdvertEvent without a viewType, so "view_type" is sent as
     * an empty string. AdTopDealsClick below behaves the same way.
     */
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
     * promotionType becomes a one-entry extra map only when it is non-null, and CommonAdvertEvent
     * appends it after the fixed keys. For example, "top" adds "promotion_type"="top", while null
     * adds nothing.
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

    /**
     * Page-only event for the all-categories screen, with no category or advert id.
     */
    class AllCategories(page: Analytics.Page) : Event(
        eventName = "all_categories",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location
        )
    )

    /**
     * A data object gives a readable toString and type-based equality. It carries no parameters.
     */
    data object BeforeShowFirstSavedSearchNotification : Event(eventName = "before_first_saved_search_dialog")

    /**
     * "event_parametres" holds a nested map. The map output keeps it nested, while constructBundle
     * flattens it to its toString text. For example, blockName "banner" becomes
     * "{block_name=banner}" in the Bundle.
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

    /**
     * The Started, Paused, Cancelled and Clicked subscription events carry no parameters, so only
     * the event name tells them apart.
     */
    class SubscriptionSavedSearchPaused: Event("saved_search_subscription_paused")

    class SubscriptionSavedSearchCancelled: Event("saved_search_subscription_cancelled")
    class SubscriptionSavedSearchClicked: Event("saved_search_subscription_clicked")

    /**
     * params drops each of adCategory, adType, region and city that is null. For example, a search
     * with no city produces no "city" key at all. The Boolean subscription flag is always sent.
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
            /**
             * value stays a Double in the map output and becomes text in the Bundle.
             */
            put("value", value)
            /**
             * An empty currency leaves the key out entirely rather than sending a blank value.
             */
            if (currency.isNotEmpty()) {
                put("currency", currency)
            }
            put("source", source)
        }
    )

    /**
     * Reports only the advert id through InnerEvent.
     */
    class Bookmark(advertId: Int) : InnerEvent("bookmark", advertId)

    /**
     * Sends both an "advertId" and an "advertID" key, each from its own argument. Any of the four
     * may be null and is kept as a null entry.
     */
    class Call(
        pricePerItem: String?,
        advertId: String?,
        advertID: String?,
        sellerID: String?
    ): Event(
        eventName = "Bazaraki.Call",
        param = mapOf(
            "pricePerItem" to pricePerItem,
            "advertId" to advertId,
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    object ChatSellerReply: Event(
        eventName = "ChatSellerReply",
        param = mapOf("Chat" to null)
    )

    /**
     * Carries the page, advert and category. BuyNowClick below carries only the advert id, under a
     * different name.
     */
    class BuyNow(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "buy_now",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Advert-id-only variant of the buy-now events, named "buy_now_clicked".
     */
    class BuyNowClick(advertId: Int) : InnerEvent(
        eventName = "buy_now_clicked",
        advertId = advertId
    )

    object ChangeViewMode: Event(
        eventName = "changeViewMode"
    )

    /**
     * Same payload as CategoryClickMain and CategoryClick; the three differ only in their event
     * name.
     */
    class CategoryClickAdvanced(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "category_click_advanced",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class CategoryClickMain(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "category_click_main",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * The user id is the only entry and stays an Int.
     */
    class ChatMessageEvent(
        user_id: Int
    ) : Event(
        eventName = "Chat_message",
        param = mapOf("user_id" to user_id)
    )

    /**
     * Uses named arguments into CommonAdvertEvent. No viewType is passed, so "view_type" is an
     * empty string.
     */
    class ChatCreatedEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent(
        eventName = "Chat_created",
        advertId = advertId,
        priceAd = priceAd,
        currency = currency,
        adCategory = adCategory,
        userId = user_id,
    )

    class CreateAccountEvent(
        userId: Int
    ) : Event(
        eventName = "Create_account",
        param = mapOf("user_id" to userId)
    )

    /**
     * Built with mapOf. Both values are non-nullable Ints, so both keys are always present.
     */
    class CustomListingBlock(
        userId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "Custom_listing_block",
        param = mapOf(
        "user_id" to userId,
        "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Fixed login-page payload, read once when the object is first initialised.
     */
    object ContinueBtnEvent : Event(
        eventName = "continue_btn_event",
        param = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )
    
    object CreatePinCodeFail: Event(
        eventName = "CreatePinCodeFail"
    )

    /**
     * The delete-account screen view, request, success and fail events are separate name-only
     * objects. Any ordering between them is up to the code that sends them.
     */
    object DeleteAccountScreenView : Event(
        eventName = "DeleteAccountScreenView"
    )

    object DeleteAccountFail : Event(
        eventName = "DeleteAccountFail"
    )

    object DeleteAccountRequest: Event(
        eventName = "DeleteAccountRequest"
    )

    object DeleteAccountSuccess : Event(
        eventName = "DeleteAccountSuccess"
    )

    /**
     * Mirror of AddFavoriteAdvert, with the same keys and a delete event name.
     */
    class DeleteFavoriteAdvert(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "delete_favorite_advert",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Mirror of AddFavoriteSearch, with page and category only.
     */
    class DeleteFavoriteSearch(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "delete_favorite_searches",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class ClickDelivery(advertID: String? = null, sellerID: String? = null) : Event(
        eventName = "Bazaraki.ClickDelivery",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )
    
    /**
     * adsCount is sent as "ads_amount" and pageCategory as "ad_category". This event carries a
     * category but does not implement CategoryLevel.
     */
    class CategoryViewEvent(
        adsCount: Int,
        pageCategory: Int,
        userId: Int
    ) : Event(
        eventName = "CategoryView",
        param = mapOf(
            "ads_amount" to adsCount,
            "ad_category" to pageCategory,
            "user_id" to userId
        )
    )
    
    class CategoryClick(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "category_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * The base param is left empty. Both outputs are computed from advertId and parents each time
     * they are called.
     */
    class EditAdOpen(
        val advertId: Int,
        val parents: List<Category>,
    ) : Event(eventName = "EditAdOpen") {
        /**
         * With parents [a, b] and advert id 7, the result is {a: {b: {advert_id: 7}}}. With an
         * empty parents list the result is an empty map, so the advert id is not reported in this
         * output.
         */
        override fun yandexParamsBuilder(): Map<String, Any> = getYandexCategoryParams(
            parents = parents,
            startParams = mapOf("advert_id" to advertId as Any)
        )

        /**
         * The Bundle keeps advert_id as an int and the category path as text, for example "a/b".
         */
        override fun firebaseParamsBuilder(): Bundle = getFirebaseEditAdParams(advertId = advertId, categories = parents)
    }

    class EditAdSuccess(
        val advertId: Int,
        val changedFields: List<String>,
        val category: String?,
    ) : Event(
        eventName = "edit_ad_success",
        param = buildMap {
            put("advert_id", advertId)
            /**
             * Changed field names are joined with commas. For example, ["price", "title"] gives
             * "price,title". An empty list gives an empty string, which is still sent.
             */
            put("changed_fields", changedFields.joinToString(","))
            /**
             * The category key is present only when a category is given.
             */
            if (category != null) put("category", category)
        },
    )

    /**
     * The event name embeds the lowercased language. lowercase() uses locale-independent rules, so
     * "EN" gives "translate_chat_click_en".
     */
    class ChatTranslateClick(
        val lang: String,
        val isSuccess: Boolean,
    ) : Event(
        eventName = "translate_chat_click_${lang.lowercase()}",
        param = getChatTranslateParams(isSuccess = isSuccess)
    ) {

        // Equality uses only lang and isSuccess. The event name and param are both derived from
        // these two values at construction, so instances built from the same pair compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatTranslateClick) return false

            if (lang != other.lang) return false
            if (isSuccess != other.isSuccess) return false

            return true
        }

        // Combines the two fields with the usual multiplier of 31, so any two instances that are
        // equal by lang and isSuccess get the same hash.
        override fun hashCode(): Int {
            var result = lang.hashCode()
            result = 31 * result + isSuccess.hashCode()
            return result
        }

        // Prints only the two inputs, not the derived name or param map.
        override fun toString(): String {
            return "ChatTranslateClick(lang=$lang, isSuccess=$isSuccess)"
        }

    }

    /**
     * Builds six fixed keys and then adds extraParams with +, so an extra key that matches a fixed
     * one replaces it. viewType defaults to "", so "view_type" is always present, possibly empty.
     * Some subclasses pass a seller id into "user_id".
     */
    abstract class CommonAdvertEvent(
        eventName: String,
        advertId: Int,
        priceAd: String,
        currency: String,
        override val adCategory: Int,
        userId: Int,
        viewType: String = "",
        extraParams: Map<String, Any> = emptyMap(),
    ) : Event(
        eventName = eventName,
        param = mapOf(
            "advert_id" to advertId,
            "price_ad" to priceAd,
            "currency" to currency,
            "ad_category" to adCategory,
            "user_id" to userId,
            "view_type" to viewType
        ) + extraParams
    ), CategoryLevel

    companion object {
        /**
         * Each value goes through a string template, so numbers and booleans become text, a null
         * becomes "null", and a nested map becomes its toString, for example "{phrase=car,
         * number_of_adverts=3}". Entries are written in map iteration order.
         */
        fun constructBundle(params: Map<String, Any?>): Bundle {
            return Bundle().also { bundle ->
                params.forEach {
                    bundle.putString(it.key, "${it.value}")
                }
            }
        }
        
        // Nests startParams under the category slugs, the last category innermost.
        fun getYandexCategoryParams(
            parents: List<Category>,
            startParams: Map<String, Any>,
        ): Map<String, Any> {
            // result is a var because each outer level replaces it with a new map that wraps the
            // previous one.
            var result = mutableMapOf<String, Any>()

            // Walks the list from last to first. With [a, b, c]: index 0 gives {c: start}, then
            // {b: {c: start}}, then {a: {b: {c: start}}}.
            parents.reversed().forEachIndexed { index, category ->
                if (index == 0) {
                    result[category.slug] = startParams
                } else {
                    result = mutableMapOf<String, Any>().apply {
                        put(category.slug, result)
                    }
                }
            }

            // With an empty list the loop never runs and an empty map is returned, so startParams
            // are not included.
            return result
        }

        /**
         * Nulls are filtered out first, then toMap is applied, so for a repeated key the later
         * pair wins. "platform" to "android" is added last and replaces any "platform" passed in.
         * For example, ("position" to 3, "rating" to null) gives {position=3, platform=android}.
         */
        fun buildSearchParams(
            vararg params: Pair<String, Any?>,
        ) = params
            .filter { it.second != null }
            .toMap() + ("platform" to "android")

        /**
         * The category is fixed, and the label is "success" or "error" depending on the flag.
         */
        fun getChatTranslateParams(isSuccess: Boolean) = mapOf(
                "eventCategory" to "User_mobile",
                "eventLabel" to if (isSuccess) "success" else "error"
            )

        fun getFirebaseEditAdParams(
            advertId: Int,
            categories: List<Category>,
        ): Bundle {
            // Slugs are joined top to bottom with "/". For example, [a, b] gives "a/b", and an
            // empty list gives an empty string.
            val categorySlug = categories.joinToString(separator = "/") { it.slug }
            return Bundle().apply {
                // putInt keeps the id numeric, unlike constructBundle, which stores text.
                putInt("advert_id", advertId)
                putString("category", categorySlug)
            }
        }

        /**
         * Public keys shared by events built with params. Their values equal the literal keys used
         * elsewhere, so both spellings produce identical entries.
         */
        const val PARAM_PAGE = "page"
        const val PARAM_PAGE_LOCATION = "page_location"
        const val PARAM_AD_CATEGORY = "ad_category"
        const val PARAM_ADVERT_ID = "advert_id"
        const val PARAM_PPRICE = "price_ad"
        const val PARAM_CURRENCY = "currency"
        const val PARAM_SAVED_SEARCH_SUBSCRIPTION = "saved_search_subscription"
        const val PARAM_AD_TYPE = "ad_type"
        const val PARAM_REGION = "region"
        const val PARAM_CITY = "city"

        /**
         * Private to the companion, but readable by the nested event classes; the recommendation
         * events build their maps from these keys.
         */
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

        private fun Map<String, Any?>.toNonNullParams(): Map<String, Any> {
            return entries
                .filter { it.value != null }
                .associate { (key, value) -> key to value!! }
        }

        /**
         * Keeps only non-null pairs, in argument order, and then calls toMap, so a later duplicate
         * key overwrites an earlier one. For example, params("a" to 1, "b" to null, "a" to 2)
         * gives {a=2}. The return type stays Map<String, Any?> even though no value is null.
         */
        fun params(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
            return emptyList<Pair<String, Any?>>().toMutableList().apply {
                for ((key, value) in pairs) {
                    // continue skips a null-valued pair without ending the loop.
                    val nonNullValue = value ?: continue
                    add(key to nonNullValue)
                }
            }.toMap()
        }
    }

    /**
     * "Chat" marker events with a null value, like the other chat objects.
     */
    object HideChat : Event("HideChat", mapOf("Chat" to null))
    object FirstChatMessage : Event("FirstChatMessage", mapOf("Chat" to null))
    /**
     * Fixed login-page payload, the same as ContinueBtnEvent and AcceptConditions but under its
     * own name.
     */
    object LoginSuccessEvent : Event(
        "login_success_event",
        mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )

    /**
     * Logout and the three login failure events carry no parameters.
     */
    object Logout : Event("Logout")
    object LogInByCallFail : Event("LogInByCallFail")
    object LogInBySmsFail : Event("LogInBySmsFail")
    object LogInByWaFail : Event("LogInByWaFail")

    object ListingsFilter : Event("ListingsFilter")

    /**
     * The base param is left empty. The given params and parents are held privately and used only
     * by the two overrides.
     */
    class ListingPage(
        private val params: Map<String, Any>,
        private val parents: List<Category>,
    ) : Event("listing_page") {

        override fun firebaseParamsBuilder(): Bundle {
            // "category" is added with +, so a "category" key already in params is replaced by the
            // slug path.
            return constructBundle(
                params + ("category" to parents.joinToString(separator = "/") { it.slug })
            )
        }

        /**
         * Nests params under the category slugs. For example, parents [a, b] gives {a: {b:
         * params}}.
         */
        override fun yandexParamsBuilder(): Map<String, Any> {
            return getYandexCategoryParams(parents, params)
        }
    }

    /**
     * The Bundle holds only the slug path. The map output nests an empty map, for example {a: {b:
     * {}}} for parents [a, b].
     */
    class ListingPageView(private val parents: List<Category>) : Event("ListingPageView") {

        override fun firebaseParamsBuilder(): Bundle {
            return Bundle().apply {
                putString("category", parents.joinToString("/") { category -> category.slug })
            }
        }

        override fun yandexParamsBuilder(): Map<String, Any> {
            return getYandexCategoryParams(parents, emptyMap())
        }
    }

    object ListingCallButtonPressed : Event("ListingCallButtonPressed")

    /**
     * The user id is kept as an Int.
     */
    class LogIn(userId: Int) : Event("Login", mapOf("user_id" to userId))

    object MainScreenSearchUse : Event("MainScreenSearchUse")

    /**
     * The advert id is converted to a String, unlike InnerEvent subclasses, which keep it as an
     * Int.
     */
    class MyAdScreenTopAdClick(advertId: Int) : Event("ClickTopAdvert", mapOf("advert_id" to advertId.toString()))

    object MyAdScreenView : Event("MyAdScreenView")

    object MyAdsListingView : Event("MyAdsListingView")

    object MyPaymentsScreenView : Event("MyPaymentsScreenView")

    object MySettingsScreenView : Event("MySettingsScreenView")

    class GalleryListingEvent(advertId: Int) : InnerEvent("gallery_listing", advertId)

    /**
     * "show_phone" is also the name of ShowPhoneClick, which sends a larger payload.
     */
    class InnerShowPhone(advertId: Int) : InnerEvent("show_phone", advertId)

    /**
     * contact_type is fixed to "email". promotion_type is appended through Map.plus with a list
     * that is empty when promotionType is null. StartChatClick, ShowPhoneClick and
     * WhatsappButtonClick use the same pattern with their own contact_type values.
     */
    class EmailButtonClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        promotionType: String? = null,
    ) : Event(
        eventName = "email_button",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
            "contact_type" to "email",
        ) + listOfNotNull(promotionType?.let { "promotion_type" to it })
    ), CategoryLevel

    class InCreditButton protected constructor() : Event(""), CategoryLevel {
        override var adCategory: Int = 0
    }

    /**
     * buildSearchParams adds the platform entry and drops a null rating. Being a data class,
     * equality covers the five constructor values.
     */
    data class GalleryCardImpression(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val page: Analytics.Page,
    ) : Event(
        eventName = "gallery_card_impression",
        param = buildSearchParams(
            "gallery_id" to galleryId,
            "advert_id" to advertId,
            "position" to position,
            "rating" to rating,
            "page_location" to page.location
        )
    )

    /**
     * Same payload as GalleryCardImpression under a tap event name.
     */
    data class GalleryCardTap(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val page: Analytics.Page,
    ) : Event(
        eventName = "gallery_card_tap",
        param = buildSearchParams(
            "gallery_id" to galleryId,
            "advert_id" to advertId,
            "position" to position,
            "rating" to rating,
            "page_location" to page.location
        )
    )

    /**
     * page defaults to the listing screen, so callers usually pass only the category.
     */
    class MapFilterClick(
        private val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int
    ) : Event(
        "map_filter",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        )
    ), CategoryLevel

    /**
     * Shares the "advert_details_page" name with AdvertDetailsPageEvent. It sends a fixed category
     * slug instead of an Int category and has no currency entry.
     */
    class NewBuildingAdvertDetailsPage(
        advertId: Long,
        price: String,
        userId: Int,
        override val info: List<NewBuildingInfo>,
    ) : NewBuildingCardCommonEvent(
        "advert_details_page", advertId, price, userId, info
    )

    /**
     * advertId is a Long. "ad_category" and "category_level_0" are fixed to the same slug string.
     * info is exposed through NewBuildingInfoEvent and is not written into param.
     */
    abstract class NewBuildingCardCommonEvent(
        eventName: String, advertId: Long, price: String, userId: Int,
        override val info: List<NewBuildingInfo>,
    ) : Event(
        eventName = eventName,
        param = mapOf(
            "advert_id" to advertId,
            "price_ad" to price,
            "user_id" to userId,
            "ad_category" to "new-projects-for-sale",
            "category_level_0" to "new-projects-for-sale",
        )
    ), NewBuildingInfoEvent

    /**
     * Page and category payload. NewBuildingCategoryClickInsideRent below has the same shape under
     * a rent event name.
     */
    class NewBuildingCategoryClickInsideSale(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        "category_click_inside_sale",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        )
    ), CategoryLevel

    class NewBuildingCategoryClickInsideRent(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        "category_click_inside_rent",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
        )
    ), CategoryLevel

    /**
     * Page, advert and category payload for contacting a seller from a new-building card.
     */
    class NewBuildingConnectWithSellerClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        "connect_with_seller_click",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        )
    ), CategoryLevel

    /**
     * Same payload shape as NewBuildingConnectWithSellerClick, for the catalog download button.
     */
    class NewBuildingDownloadCatalogClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        "download_catalog_click",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
        )
    ), CategoryLevel

    object OpenCallDealFail :
        Event(
            eventName = "openCallDealFail"
        )

    /**
     * The paid-service objects each carry a single "PaidService" key with a null value.
     */
    object PaidServicePostAdPaid :
        Event(
            eventName = "PaidServicePostAdPaid",
            param = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceUpdateAdPaid :
        Event(
            eventName = "PaidServiceUpdateAdPaid",
            param = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceBuyTop :
        Event(
            eventName = "PaidServiceBuyTop",
            param = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceBuyPremium :
        Event(
            eventName = "PaidServiceBuyPremium",
            param = mapOf(
                "PaidService" to null
            )
        )

    /**
     * Page, advert and category payload; NewBuildingLayoutClick below has the same shape.
     */
    class NewBuildingLayoutPhotoClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "layout_photo_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * filter is exposed through NewBuildingListingFilterEvent and is not written into param. The
     * map carries only the user id and the fixed category level.
     */
    class NewBuildingFilterEvent(
        userId: Int,
        override val filter: ListingFilter
    ) : Event(
        eventName = "search_item",
        param = mapOf(
            "user_id" to userId,
            "category_level_0" to "new-projects-for-sale"
        )
    ), NewBuildingListingFilterEvent

    /**
     * Shares the "listing_page" name with ListingPage but sends the fixed category slug as
     * "ad_category".
     */
    class NewBuildingListingPage(
        userId: Int
    ) : Event(
        eventName = "listing_page",
        param = mapOf(
            "ad_category" to "new-projects-for-sale",
            "user_id" to userId,
            "category_level_0" to "new-projects-for-sale"
        )
    ), CategoryLevel {
        /**
         * CategoryLevel sees -1 here, while the map carries the slug string under "ad_category".
         */
        override val adCategory: Int
            get() = -1
    }

    /**
     * Page, advert and category payload for the seller info block.
     */
    class NewBuildingSellerClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "seller_info",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class NewBuildingLayoutClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "layout_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Advert-id-only event through InnerEvent.
     */
    class OpenChatAd(
        advertId: Int
    ) : InnerEvent("open_chat_ad", advertId)

    /**
     * Same payload as PhotoClick; only the event name differs.
     */
    class PhotoSlideClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "photo_slide_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Name is empty and there are no params here.
     */
    class PostAdCarStart protected constructor() : Event(
        eventName = ""
    )

    /**
     * The same event name is also sent by PushClickPostAd, which adds a "page" entry.
     */
    object PostAdNew : Event(
        eventName = "PostAdNew"
    )

    object PostAdFreeSuccess : Event(
        eventName = "PostAdFreeSuccess"
    )

    /**
     * The name sent is "PostAdPaypostSuccess", with a lowercase p, so it differs in case from the
     * object name. The next two objects follow the same spelling.
     */
    object PostAdPayPostSuccess : Event(
        eventName = "PostAdPaypostSuccess"
    )

    object PostAdPayPostTariff : Event(
        eventName = "PostAdPaypostTariff"
    )

    object PostAdPayPostWalletTopup : Event(
        eventName = "PostAdPaypostWalletTopup"
    )

    object PostAdPageView : Event(
        eventName = "post_ad_start",
        param = run {
            /**
             * The run block reads the post-ad page once and builds the two-entry map from it.
             */
            val p = Analytics.Page.POST_AD
            mapOf(
                "page" to p.pageName,
                "page_location" to p.location
            )
        }
    )

    class PhotoClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "photo_click",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * The default 0 values are kept, because params drops only nulls. A page with no advert
     * therefore still sends advert_id=0 and ad_category=0. promotion_type and the four story keys
     * are appended only when given.
     */
    class PageLoad(
        page: Analytics.Page,
        override val adCategory: Int = 0,
        advertId: Int = 0,
        promotionType: String? = null,
        storyAttribution: StoryAttribution? = null
    ) : Event(
        eventName = "page_load",
        param = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId
        ) + listOfNotNull(
            promotionType?.let { "promotion_type" to it }
        ) + (storyAttribution?.toParams() ?: emptyList())
    ), CategoryLevel

    class PostAdCategoryStep protected constructor() : Event(
        eventName = ""
    )

    /**
     * Both values are non-nullable Ints, so both keys are always present.
     */
    class PostAdCategory(
        override val adCategory: Int,
        userId: Int
    ) : Event(
        eventName = "PostAdCategory",
        param = mapOf(
            "ad_category" to adCategory,
            "user_id" to userId
        )
    ), CategoryLevel

    /**
     * Posted-advert summary through CommonAdvertEvent, with an empty "view_type".
     */
    class PostAdEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent("PostAd", advertId, priceAd, currency, adCategory, user_id)

    class PostAdContinue @JvmOverloads constructor(
        adCategory: Int?,
        eventParametres: PostAdEventParametres,
        resolvedCategoryLevels: List<String>? = null,
        resolvedCategory: String? = null
    ) : PostAdSpecEvent(
        "post_ad_continue",
        adCategory,
        eventParametres,
        resolvedCategoryLevels,
        resolvedCategory
    )

    /**
     * Post-ad button event built by PostAdSpecEvent; PostAdCategorySelected and PostAdInput below
     * follow the same pattern.
     */
    class PostAdButton(
        adCategory: Int?,
        eventParametres: PostAdEventParametres
    ) : PostAdSpecEvent(
        "postad_button",
        adCategory,
        eventParametres
    )

    class PostAdCategorySelected(
        adCategory: Int?,
        eventParametres: PostAdEventParametres
    ) : PostAdSpecEvent(
        "postad_category",
        adCategory,
        eventParametres
    )

    class PostAdInput(
        adCategory: Int?,
        eventParametres: PostAdEventParametres
    ) : PostAdSpecEvent(
        "post_ad_input",
        adCategory,
        eventParametres
    )

    /**
     * The SerializedName values are the JSON field names Gson writes in PostAdSpecEvent. With
     * Gson's default settings, null slug fields are left out of that JSON.
     */
    data class PostAdEventParametres(
        @SerializedName("slug_vertical") val slugVertical: String?,
        @SerializedName("slug_rubric") val slugRubric: String?,
        @SerializedName("slug_feature") val slugFeature: String?,
        @SerializedName("step") val step: String
    )

    class PostAdError(step: String, errorType: String, categorySlug: String?) : Event(
        "post_ad_error",
        buildMap {
            val p = Analytics.Page.POST_AD
            put("page", p.pageName)
            put("page_location", p.location)
            put("step", step)
            put("error_type", errorType)
            // The slug is left out when it is null, empty or whitespace only.
            if (!categorySlug.isNullOrBlank()) put("slug_rubric", categorySlug)
        }
    )

    /**
     * The user id is the only entry.
     */
    class PostAdStart(
        userId: Int
    ) : Event(
        "PostAdStart",
        mapOf("user_id" to userId)
    )

    /**
     * eventParametres is null, so the map holds only the page keys and "ad_category" when a
     * category is given.
     */
    class PostAdStartClick(
        adCategory: Int?
    ) : PostAdSpecEvent("post_ad_start_click", adCategory, null)

    /**
     * linkedMapOf keeps the step name before the ad type title in iteration order.
     */
    class PostAdStep(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdStep",
        param = linkedMapOf<String, Any>(
            "currentStepName" to stepName,
            "featureType" to type.title,
        ),
    )

    /**
     * Same structure as PostAdContinue, with the skip event name.
     */
    class PostAdSkip @JvmOverloads constructor(
        adCategory: Int?,
        eventParametres: PostAdEventParametres,
        resolvedCategoryLevels: List<String>? = null,
        resolvedCategory: String? = null,
    ) : PostAdSpecEvent("post_ad_skip", adCategory, eventParametres, resolvedCategoryLevels, resolvedCategory)

    /**
     * Tariff and payment data are nested under "event_parametres". The Bundle receives that nested
     * map as its toString text.
     */
    class PublishBtn(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String,
    ) : Event(
        "publish_btn",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff
            )
        ),
    )

    /**
     * Shares the "publish_btn" name with PublishBtn but sends only page data.
     */
    class PublishBtnFree(
        page: Analytics.Page
    ) : Event(
        "publish_btn", params(
            "page" to page.pageName,
            "page_location" to page.location
        )
    )

    /**
     * Same shape as PostAdStep and PostAdValidationSuccess; only the event name differs.
     */
    class PostAdValidationError(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdValidationError",
        param = linkedMapOf<String, Any>(
            "currentStepName" to stepName,
            "featureType" to type.title,
        ),
    )

    class PostAdPublished(
        override val adCategory: Int? = null,
        categorySlug: String? = null,
        advertId: Long? = null,
        override val resolvedCategoryLevels: List<String>? = null,
        override val resolvedCategory: String? = null,
    ) : Event(
        eventName = "post_ad",
        param = buildMap {
            put("page", Analytics.Page.POST_AD.pageName)
            put("page_location", Analytics.Page.POST_AD.location)
            // "ad_category" is present only when a category is given.
            if (adCategory != null) put("ad_category", adCategory)
            // A blank slug is dropped, just like a null one.
            categorySlug?.takeIf(String::isNotBlank)?.let { put("slug_rubric", it) }
            // The advert id stays a Long in the map output.
            if (advertId != null) put("advert_id", advertId)
        }
    ), CategoryLevel

    class PostAdValidationSuccess(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdValidationSuccess",
        param = linkedMapOf<String, Any>(
            "currentStepName" to stepName,
            "featureType" to type.title,
        ),
    )

    object PostAdTopSuccess : Event(eventName = "PostAdTopSuccess")

    object PostAdTopTariffs : Event(eventName = "PostAdTopTariffs")

    object PostAdTopWalletTopup : Event(eventName = "PostAdTopWalletTopup")

    /**
     * The experiment id and variant are constant strings, not constructor inputs, so only the
     * pending count varies.
     */
    data class ProfileReviewsMenuClick(
        val pendingCount: Int,
    ) : Event(
        eventName = "profile_reviews_menu_click",
        param = mapOf(
            "pending_count" to pendingCount,
            "experiment_id" to "exp_services_profile_reviews_20260406",
            "variant" to "treatment",
        ),
    )

    class PriceChanged(
        val advertId: Int,
        val oldPrice: String,
        val newPrice: String,
        val currency: String?,
        val source: String?,
    ) : Event(
        "price_changed",
        param = buildMap {
            put("advert_id", advertId)
            put("old_price", oldPrice)
            put("new_price", newPrice)
            currency?.let { put("currency", it) }
            /**
             * source is stored under "page_location", not under a "source" key.
             */
            source?.let { put("page_location", it) }
        }
    )

    /**
     * label and target are both always present. PushClick below uses the same keys under another
     * name.
     */
    data class PushReceived(
        val label: String,
        val target: String,
    ) : Event(
        eventName = "push_received",
        param = mapOf(
            "label" to label,
            "target" to target,
        )
    )

    data class PushClick(
        val target: String,
        val label: String,
    ) : Event(
        eventName = "push_click",
        param = mapOf(
            "target" to target,
            "label" to label,
        )
    )

    data object PushShowFavouriteSearchResults : Event(
        eventName = "ShowFavouriteSearchResultsPush",
        param = mapOf("Favourites" to null)
    )

    /**
     * Several of the push data objects share the name "push_click" and differ only in the "page"
     * text. Others send their own names, such as "NewBuildings" or "Settings".
     */
    data object PushClickNewBuildings : Event(
        "NewBuildings",
        mapOf("page" to "New Buildings")
    )

    data object PushClickPostAd : Event(
        "PostAdNew",
        mapOf("page" to "Post Ad")
    )

    data object PushClickMessage : Event(
        "push_click",
        mapOf("page" to "Message")
    )

    data object PushClickRecommendation : Event(
        "Recommendation",
        mapOf("page" to "Recommendation")
    )

    data object PushClickHistoryAd : Event(
        "push_click",
        mapOf("page" to "History Ad")
    )

    data object PushClickMyAds : Event(
        "push_click",
        mapOf("page" to "MyAds")
    )

    data object PushClickSettings : Event(
        "Settings",
        mapOf("page" to "Settings")
    )

    data object PushClickPayments : Event(
        "push_click",
        mapOf("page" to "My payments")
    )

    /**
     * Builds page keys, an optional category and, when eventParametres is given, a JSON string
     * plus top-level "slug_rubric" and "step" entries. buildMap keeps insertion order, which
     * firebaseParamsBuilder then walks.
     */
    abstract class PostAdSpecEvent(
        eventName: String,
        override val adCategory: Int?,
        private val eventParametres: PostAdEventParametres?,
        override val resolvedCategoryLevels: List<String>? = null,
        override val resolvedCategory: String? = null,
    ) : Event(
        eventName = eventName,
        param = buildMap {
            put("page", Analytics.Page.POST_AD.pageName)
            put("page_location", Analytics.Page.POST_AD.location)
            if (adCategory != null) put("ad_category", adCategory)
            if (eventParametres != null) {
                // Gson serializes the whole parameter object into one JSON string, using the
                // SerializedName keys.
                put("event_parametres", postAdGson.toJson(eventParametres))
                // slug_rubric is also placed at the top level, but only when it is non-blank.
                eventParametres.slugRubric
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("slug_rubric", it) }
                // step is placed at the top level only when it is non-blank.
                eventParametres.step
                    .takeIf { it.isNotBlank() }
                    ?.let { put("step", it) }
            }
        }
    ), CategoryLevel {

        // The serialized parameters are expanded into separate bundle entries
        override fun firebaseParamsBuilder(): Bundle {
            val bundle = Bundle()
            // Walks param in insertion order. "event_parametres" is present only when
            // eventParametres was non-null, so the apply block always runs for that key. The
            // top-level "slug_rubric" and "step" entries that follow it write the same values
            // again. Every other value is written as text, and the JSON string itself never
            // reaches the Bundle.
            param.forEach { (key, value) ->
                when (key) {
                    "event_parametres" -> {
                        eventParametres?.apply {
                            slugVertical?.let { bundle.putString("slug_vertical", it) }
                            slugRubric?.let { bundle.putString("slug_rubric", it) }
                            slugFeature?.let { bundle.putString("slug_feature", it) }
                            // step is written even when blank, unlike the top-level entry in
                            // param.
                            bundle.putString("step", step)
                        }
                    }
                    else -> bundle.putString(key, value?.toString())
                }
            }
            return bundle
        }

        companion object {
            /**
             * A single Gson instance, shared by every post-ad event through the companion.
             */
            private val postAdGson = Gson()
        }
    }

    data object PushSystemEnabled : Event(eventName = "push_system_enabled")

    data object PushToggleInteracted : Event(eventName = "push_toggle_interacted")

    /**
     * A null variant is dropped, and buildSearchParams adds the platform entry.
     */
    data class RecommendationImpression(
        val recommendationId: String,
        val source: String,
        val scenario: String,
        val advertId: Int,
        val position: Int,
        val variant: String?
    ) : Event(
        eventName = "recommendation_impression",
        param = buildSearchParams(
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_ADVERT_ID to advertId,
            KEY_POSITION to position,
            KEY_VARIANT to variant
        )
    )

    /**
     * All four values are non-nullable, so all are sent along with the platform entry.
     */
    data class RecommendationShown(
        val recommendationId: String,
        val source: String,
        val scenario: String,
        val totalItems: Int
    ) : Event(
        eventName = "recommendation_shown",
        param = buildSearchParams(
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_TOTAL_ITEMS to totalItems
        )
    )

    /**
     * Null timing, title, price or variant values are dropped. isPromoted is always sent.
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
        eventName = "recommendation_clicked",
        param = buildSearchParams(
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
     * The recommendation context fields are nullable and are dropped when absent. The two Boolean
     * flags are always sent.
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
        eventName = "recommendation_favorite",
        param = buildSearchParams(
            KEY_ADVERT_ID to advertId,
            KEY_FROM_RECOMMENDATION to fromRecommendation,
            KEY_REQUIRES_LOGIN to requiresLogin,
            KEY_RECOMMENDATION_ID to recommendationId,
            KEY_SOURCE to source,
            KEY_SCENARIO to scenario,
            KEY_POSITION to position
        )
    )

    /**
     * Like RecommendationFavorite, plus the contact type and an optional time from the
     * recommendation.
     */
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
        eventName = "recommendation_contact",
        param = buildSearchParams(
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
     * page_location is fixed to the recommendations screen location. A null rating or reviews
     * count is dropped.
     */
    data class RecommendationsScreenAdvertTap(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val reviewsCount: Int?
    ) : Event(
        eventName = "recommendations_screen_advert_tap",
        param = buildSearchParams(
            KEY_GALLERY_ID to galleryId,
            KEY_ADVERT_ID to advertId,
            KEY_POSITION to position,
            KEY_RATING to rating,
            KEY_REVIEWS_COUNT to reviewsCount,
            KEY_PAGE_LOCATION to Analytics.Page.RECOMMENDATIONS.location
        )
    )

    /**
     * The advert id is sent as a String. The event category is fixed, and the label comes from the
     * source argument.
     */
    class RecombeeDetailView(
        advertId: Int,
        recombeeSource: String
    ) : Event(
        eventName = "index_advert_click",
        param = mapOf(
            KEY_ADVERT_ID to advertId.toString(),
            KEY_EVENT_CATEGORY to "User_mobile",
            KEY_EVENT_LABEL to recombeeSource
        )
    )

    /**
     * The defaults are 0 and are still sent, because params drops only nulls.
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
     * blockName is nested under "event_parametres", as in BlockNameClick.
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
     * additionalParams are added to the nested map after phrase and count, so a matching key there
     * replaces them. The whole nested map reaches the Bundle as text.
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

    /**
     * Page-only event for the search dropdown.
     */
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
     * buildSearchParams adds the platform entry. page_location is fixed to the recommendations
     * screen.
     */
    data class RecommendationsScreenView(val galleryId: Int, val advertCount: Int) : Event(
        "recommendations_screen_view",
        buildSearchParams(
            "gallery_id" to galleryId,
            "advert_count" to advertCount,
            "page_location" to Analytics.Page.RECOMMENDATIONS.location
        )
    )

    /**
     * "categoryId" and "categoryName" use camelCase keys alongside snake_case ones. Null query,
     * category and ordering values are dropped.
     */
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

    /**
     * Nullable search context fields are dropped when absent. The contact type and both flags are
     * always sent.
     */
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

    /**
     * Same as SearchContactInitiated, minus the contact type and timing.
     */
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

    /**
     * The Boolean is kept as is in the map output.
     */
    data class SavedSearchBannerShown(val isShown: Boolean) : Event(
        "saved_search_banner_shown",
        mapOf("is_shown" to isShown)
    )

    /**
     * As in AddToFavorites, a null advertId becomes the text "null", while a null price stays a
     * null entry.
     */
    class RemoveFromFavorites(
        pricePerItem: String?,
        advertId: Int?
    ) : Event(
        "Bazaraki.RemoveFromFavorites",
        mapOf("pricePerItem" to pricePerItem, "advertId" to advertId.toString())
    )

    object RemoveAdvFromFavourites : Event(
        "RemoveAdvFromFavourites",
        mapOf("Favourites" to null)
    )

    object RemoveSearchFromFavourites : Event(
        "RemoveSearchFromFavourites",
        mapOf("Favourites" to null)
    )

    /**
     * The price and currency are empty strings, the category is -1, and sellerId is stored under
     * "user_id". SendCVSuccessEvent below does the same.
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
     * A regular class with hand-written equals, hashCode and toString over its three fields,
     * giving it data-class behaviour without the base class members.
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
        // Compares only searchId, advertId and position.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResultImpression) return false
            return searchId == other.searchId &&
                advertId == other.advertId &&
                position == other.position
        }

        // Combines the three field hashes with a multiplier of 31, matching the fields used in
        // equals.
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

    /**
     * Like SearchResultImpression, with hand-written value semantics over all nine constructor
     * fields.
     */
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

        override fun hashCode(): Int {
            var result = searchId.hashCode()
            result = 31 * result + advertId.hashCode()
            result = 31 * result + position.hashCode()
            // Nullable fields contribute 0 when null, so two instances with the same nulls still
            // hash alike.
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
     * page defaults to the listing screen and is a public property.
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
     * adCategory defaults to 0, which is still sent.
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
     * The nullable ids are kept as null entries through mapOf. Share and SendCV below behave the
     * same way.
     */
    class SendForm(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.SendForm",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class Share(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.Share",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class SendCV(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Acme.SendCV",
        param = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    /**
     * Page, advert and category payload for a sent CV; SendCvEvent and ShareAdvert below use the
     * same shape.
     */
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
     * reason is nested under "event_parametres".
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

    /**
     * The base param is left empty. Both outputs are built from the two fields, and the Bundle
     * reuses the same map, so its values are written as text.
     */
    class TopUpError(
            val userId: Int,
            val topUpValue: String
    ) : Event("FillUpBalanceError") {
        override fun yandexParamsBuilder() = mapOf(
                "user_id" to userId,
                "value" to topUpValue
        )

        override fun firebaseParamsBuilder() = constructBundle(yandexParamsBuilder())
    }

    /**
     * Same construction as TopUpError, under the success name.
     */
    class TopUpSuccess(
            val userId: Int,
            val topUpValue: String
    ) : Event("FillUpBalanceSuccess") {
        override fun yandexParamsBuilder() = mapOf(
                "user_id" to userId,
                "value" to topUpValue
        )

        override fun firebaseParamsBuilder() = constructBundle(yandexParamsBuilder())
    }

    /**
     * contact_type is fixed to "chat", and promotion_type is added only when given.
     */
    class StartChatClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        promotionType: String?
    ) :
        Event(
            "start_chat",
            params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
                "contact_type" to "chat",
            ) + listOfNotNull(promotionType?.let { "promotion_type" to it })
        ),
        CategoryLevel

    /**
     * Phone-reveal summary through CommonAdvertEvent. UniqueShowPhoneEvent below differs only in
     * name.
     */
    class ShowPhone(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent("ShowPhone", advertId, priceAd, currency, adCategory, user_id)

    class UniqueShowPhoneEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ) : CommonAdvertEvent("UniqueShowPhone", advertId, priceAd, currency, adCategory, user_id)

    /**
     * contact_type is fixed to "phone". The name "show_phone" is shared with InnerShowPhone.
     */
    class ShowPhoneClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        promotionType: String? = null
    ) :
        Event(
            "show_phone",
            params(
                "page" to page.pageName,
                "page_location" to page.location,
                "advert_id" to advertId,
                "ad_category" to adCategory,
                "contact_type" to "phone",
            ) + listOfNotNull(promotionType?.let { "promotion_type" to it })
        ),
        CategoryLevel

    class ShowOnMap(
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Bazaraki.ShowOnMap",
        mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    /**
     * Built with mapOf, but every value is non-nullable, so the map matches what params would
     * produce.
     */
    class ShowOnMapClick(
        page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int
    ) :
        Event(
        "show_on_map",
        mapOf(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ),
        CategoryLevel

    /**
     * Same as ShowOnMapClick under the list name; page is a public property here.
     */
    class ShowOnListClick(
        val page: Analytics.Page = Analytics.Page.LISTING,
        override val adCategory: Int
    ) :
        Event(
            "show_on_list",
            mapOf(
                "page" to page.pageName,
                "page_location" to page.location,
                "ad_category" to adCategory
            )
        ),
        CategoryLevel

    /**
     * Same payload as StartChatClick, without the contact type or promotion entries.
     */
    class StartChatEvent(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        "start_chat_event",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ),
        CategoryLevel

    // Tariff details are sent nested under "event_parametres"
    class TariffClck(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String
    ) : Event(
        "tariff_clck",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff
            )
        )
    )

    // Sent under the same event name as TariffClck
    class TariffClick(
        page: Analytics.Page,
        advertId: Int,
        paymentMethod: String,
        surchargePrice: String,
        tariffPrice: String,
        tariff: String
    ) : Event(
        "tariff_clck",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "event_parametres" to params(
                "advert_id" to advertId,
                "payment_method" to paymentMethod,
                "surcharge_price" to surchargePrice,
                "tariff_price" to tariffPrice,
                "tariff" to tariff
            )
        )
    )

    /**
     * The base param is left empty, and both outputs are derived from the three fields.
     */
    data class TranslateDescriptionClick(
        val language: String,
        val isSuccess: Boolean,
        val parentCategories: List<Category>,
    ) : Event("ad_translate_description_click") {
        override fun yandexParamsBuilder(): Map<String, Any> {
            var resultMap = mutableMapOf<String, Any>()

            // Nests like getYandexCategoryParams, but keyed by category name rather than slug. For
            // example, [x, y] gives {x: {y: {lang, success}}}. An empty list returns an empty map.
            parentCategories.reversed().forEachIndexed { index, category ->
                resultMap = if (index == 0) {
                    val valueMap = mapOf(
                        "lang" to language,
                        "success" to isSuccess
                    )
                    mutableMapOf(category.name to valueMap)
                } else {
                    // Оборачиваем уже накопленный результат
                    mutableMapOf<String, Any>(category.name to resultMap)
                }
            }
            return resultMap
        }
        /**
         * putBoolean keeps success typed. target is the slug path, for example "x/y".
         */
        override fun firebaseParamsBuilder(): Bundle {
            return Bundle().apply {
                putString("lang", language)
                putBoolean("success", isSuccess)
                putString("target", parentCategories.joinToString("/") { it.slug })
            }
        }
    }

    data class StoryAttribution(
        val storyId: String,
        val slideIndex: Int,
        val sessionId: String
    ) {
        /**
         * Returns the four story keys that PageLoad appends when attribution is given.
         */
        fun toParams(): List<Pair<String, Any>> = listOf(
            "entry_point" to "story",
            "story_id" to storyId,
            "story_slide_index" to slideIndex,
            "story_session_id" to sessionId
        )

        companion object
    }

    object TopupFail : Event("TopupFail")
    object TopupRequest : Event("TopupRequest")

    object UpdateAdFree : Event("UpdateAdFree")

    data class VasRecBannerShown(
        val adId: Long,
        val vasType: String,
        val positionIndex: Int,
        val project: String
    ) : Event(
        "vas_rec_banner_shown",
        mapOf(
            "ad_id" to adId,
            "recommended_vas_type" to vasType,
            "position_index" to positionIndex,
            "project" to project
        )
    )

    data class VasRecBannerCtaClicked(
        val adId: Long,
        val vasType: String,
        val positionIndex: Int,
        val project: String
    ) : Event(
        "vas_rec_banner_cta_clicked",
        mapOf(
            "ad_id" to adId,
            "recommended_vas_type" to vasType,
            "position_index" to positionIndex,
            "project" to project
        )
    )

    /**
     * The wallet objects are name-only. WalletLoadPage shares "page_load" with PageLoad but
     * carries no page entries.
     */
    object WalletLoadPage : Event("page_load")
    object WalletOnBackClick : Event("back")
    object WalletOnBackToProfileClick : Event("back_to_profile")
    object WalletOnPromoCodeClick : Event("activate_promocode")
    object WalletOnContinueClick : Event("continue")
    object WalletOnPaymentItemClick : Event("payment_method")
    /**
     * Fixed login-page payload, read once on first use.
     */
    object WhatsAppEvent : Event(
        eventName = "whatsapp_event",
        param = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )
    object WalletPromoCodeSuccess : Event("activate_promocode_complete")
    object WalletPromoCodeFailure : Event("activate_promocode_failed")

    /**
     * Payment price and method are nested under "event_parametres" on the top-up page.
     * WalletConfirmPaymentSuccess below has the same shape.
     */
    class WalletConfirmPayment(
        paymentPrice: String,
        paymentMethod: String
    ) : Event(
        eventName = "confirm_payment",
        param = params(
            "page" to Analytics.Page.TOP_UP_WALLET.pageName,
            "page_location" to Analytics.Page.TOP_UP_WALLET.location,
            "event_parametres" to params(
                "payment_price" to paymentPrice,
                "payment_method" to paymentMethod
            )
        )
    )

    class WalletConfirmPaymentSuccess(
        paymentPrice: String,
        paymentMethod: String
    ) : Event(
        eventName = "confirm_payment_success",
        param = params(
            "page" to Analytics.Page.TOP_UP_WALLET.pageName,
            "page_location" to Analytics.Page.TOP_UP_WALLET.location,
            "event_parametres" to params(
                "payment_price" to paymentPrice,
                "payment_method" to paymentMethod
            )
        )
    )

    /**
     * Page, advert and category payload under its own event name.
     */
    class ZeelmeClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
    ) : Event("ZeelmeClick", params(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "ad_category" to adCategory
    )), CategoryLevel

    /**
     * contact_type is fixed to "whatsapp", and promotion_type is added only when given.
     */
    class WhatsappButtonClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        promotionType: String? = null
    ) : Event(
        "whatsapp_button",
        params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
            "contact_type" to "whatsapp",
        ) + listOfNotNull(promotionType?.let { "promotion_type" to it }),
    ), CategoryLevel

    object WalletTopupScreenSuccess : Event("WalletTopupScreenSuccess")
    object WalletTopupScreenView : Event("WalletTopupScreenView")

    /**
     * WhatsApp contact summary through CommonAdvertEvent, with an empty "view_type".
     */
    class WhatsappClickEvent(
        advertId: Int,
        priceAd: String,
        currency: String,
        adCategory: Int,
        user_id: Int
    ): CommonAdvertEvent(
        "Whatsapp_click", advertId, priceAd, currency, adCategory, user_id
    )

    object VerifyPhoneFail : Event("VerifyPhoneFail")
    object VerifyPhoneSent : Event("VerifyPhoneSent")
    object VerifyPhoneRequest : Event("VerifyPhoneRequest")
    object VerifyPhoneByWARequest : Event("VerifyPhoneByWARequest")
    object VerifyPhoneByCallRequest : Event("VerifyPhoneByCallRequest")
    object VerifyPinCodeFail : Event("VerifyPinCodeFail")

    class YandexAdClick(adType: String) : Event("YandexAdClick", mapOf("ad_type" to adType))

    /**
     * A null categoryId is kept as a null entry.
     */
    class ViewCategory(categoryId: String? = null) : Event(
        "Bazaraki.ViewCategory",
        mapOf("categoryId" to categoryId)
    )

    class WhatsappClick(advertId: Int) :
        InnerEvent(
            "whatsapp_clicked",
            advertId
        )

    /**
     * A null price or advert id is kept as a null entry. ViewAdvertAuth below adds the user id the
     * same way.
     */
    class ViewAdvert(price: String?, advertId: String?) :
        Event(
            "Bazaraki.ViewAdvert",
            mapOf(
                "price" to price,
                "advertId" to advertId
            )
        )

    class ViewAdvertAuth(price: String?, advertId: String?, userID: String?) :
        Event(
            "Bazaraki.ViewAdvertAuth",
            mapOf(
                "price" to price,
                "advertId" to advertId,
                "userID" to userID
            )
        )

    /**
     * All four ids default to null and are kept through mapOf, so the Bundle gets "null" for each
     * missing one. Wapp below behaves the same way.
     */
    class Write(
        pricePerItem: String? = null,
        advertId: String? = null,
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Bazaraki.Write",
        mapOf(
            "pricePerItem" to pricePerItem,
            "advertId" to advertId,
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    class Wapp(
        pricePerItem: String? = null,
        advertId: String? = null,
        advertID: String? = null,
        sellerID: String? = null
    ) : Event(
        "Bazaraki.Wapp",
        mapOf(
            "pricePerItem" to pricePerItem,
            "advertId" to advertId,
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    data class VasRecPurchaseCompleted(
        val adId: Long,
        val vasTypePurchased: String,
        val payValue: Double,
        val periodDays: Int,
        val project: String,
        val currency: String,
    ) : Event(
        eventName = "vas_rec_purchase_completed",
        param = buildMap {
            put("ad_id", adId)
            put("vas_type_purchased", vasTypePurchased)
            // payValue is also stored under "value" further down, so both keys carry the same
            // number.
            put("pay_value", payValue)
            put("period_days", periodDays)
            // The source and origin are fixed strings and do not depend on constructor input.
            put("source", "inline_recommendation")
            put("originated_from", "mobile")
            put("project", project)
            put("value", payValue)
            // Currency is only reported when one is known
            if (currency.isNotEmpty()) put("currency", currency)
            // The promotion channel is fixed to "vas".
            put("promotion_channel", "vas")
        },
    )

    /**
     * All five values are non-nullable, so every key is always present.
     */
    data class VasRecPaymentSheetPayClicked(
        val adId: Long,
        val vasType: String,
        val periodDays: Int,
        val periodLabel: String,
        val project: String,
    ) : Event(
        eventName = "vas_rec_payment_sheet_pay_clicked",
        param = mapOf(
            "ad_id" to adId,
            "recommended_vas_type" to vasType,
            "period_days" to periodDays,
            "period_label" to periodLabel,
            "project" to project,
        ),
    )
}
