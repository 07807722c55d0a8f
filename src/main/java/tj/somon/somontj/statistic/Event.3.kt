package tj.somon.somontj.statistic

import android.os.Bundle
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import tj.somon.somontj.presentation.categoies.Category

open class Event(
    val eventName: String,
    private val params: Map<String, Any?>? = null,
) : Params {

    object HideChat : Event("HideChat", mapOf("Chat" to null))
    object FirstChatMessage : Event("FirstChatMessage", mapOf("Chat" to null))
    object LoginSuccessEvent : Event(
        "login_success_event",
        mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )

    object Logout : Event("Logout")
    object LogInByCallFail : Event("LogInByCallFail")
    object LogInBySmsFail : Event("LogInBySmsFail")
    object LogInByWaFail : Event("LogInByWaFail")

    object ListingsFilter : Event("ListingsFilter")

    /**
     * The constructor's own params shadow the base params, which stay null, so the base class
     * never sees them. Both builders are overridden to use them instead.
     */
    class ListingPage(
        private val params: Map<String, Any>,
        private val parents: List<Category>,
    ) : Event("listing_page") {

        /**
         * Map plus lets the joined "category" replace any "category" key already in params.
         * Parents with slugs "a" and "b" give "a/b".
         */
        override fun firebaseParamsBuilder(): Bundle {
            return constructBundle(
                params + ("category" to parents.joinToString(separator = "/") { it.slug })
            )
        }

        override fun yandexParamsBuilder(): Map<String, Any> {
            return getYandexCategoryParams(parents, params)
        }
    }

    class ListingPageView(private val parents: List<Category>) : Event("ListingPageView") {

        override fun firebaseParamsBuilder(): Bundle {
            return Bundle().apply {
                // An empty parents list gives an empty "category" string, not a missing key.
                putString("category", parents.joinToString("/") { category -> category.slug })
            }
        }

        override fun yandexParamsBuilder(): Map<String, Any> {
            return getYandexCategoryParams(parents, emptyMap())
        }
    }

    object ListingCallButtonPressed : Event("ListingCallButtonPressed")

    class LogIn(userId: Int) : Event("Login", mapOf("user_id" to userId))

    object MainScreenSearchUse : Event("MainScreenSearchUse")

    /**
     * advert_id is sent as a String here, while InnerEvent and the other events pass it as an Int.
     */
    class MyAdScreenTopAdClick(advertId: Int) : Event("ClickTopAdvert", mapOf("advert_id" to advertId.toString()))

    object MyAdScreenView : Event("MyAdScreenView")

    object MyAdsListingView : Event("MyAdsListingView")

    object MyPaymentsScreenView : Event("MyPaymentsScreenView")

    object MySettingsScreenView : Event("MySettingsScreenView")

    /**
     * Subclasses get only the event name and advert_id. No page or category keys are added.
     */
    abstract class InnerEvent(eventName: String, advertId: Int) :
        Event(eventName, mapOf("advert_id" to advertId))

    class GalleryListingEvent(advertId: Int) : InnerEvent("gallery_listing", advertId)

    class InnerShowPhone(advertId: Int) : InnerEvent("show_phone", advertId)

    /**
     * promotion_type is appended only when it is non-null, so the key is absent rather than null
     * otherwise.
     */
    class EmailButtonClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int,
        promotionType: String? = null,
    ) : Event(
        eventName = "email_button",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory,
            "contact_type" to "email",
        ) + listOfNotNull(promotionType?.let { "promotion_type" to it })
    ), CategoryLevel

    class InCreditButton protected constructor() : Event("", null), CategoryLevel {
        override var adCategory: Int = 0
    }

    /**
     * As a data class, equality covers only the constructor properties, so two impressions with
     * the same gallery, advert, position, rating and page are equal.
     */
    data class GalleryCardImpression(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val page: Analytics.Page,
    ) : Event(
        eventName = "gallery_card_impression",
        params = buildSearchParams(
            "gallery_id" to galleryId,
            "advert_id" to advertId,
            "position" to position,
            "rating" to rating,
            "page_location" to page.location
        )
    )

    data class GalleryCardTap(
        val galleryId: Int,
        val advertId: Int,
        val position: Int,
        val rating: Float?,
        val page: Analytics.Page,
    ) : Event(
        eventName = "gallery_card_tap",
        params = buildSearchParams(
            "gallery_id" to galleryId,
            "advert_id" to advertId,
            "position" to position,
            "rating" to rating,
            "page_location" to page.location
        )
    )

    /**
     * page defaults to LISTING, so callers on other screens must pass it explicitly.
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
     * info is overridden again here and also forwarded to the parent, which keeps both
     * declarations pointing at the same list.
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
     * ad_category and category_level_0 are the fixed slug "new-projects-for-sale" rather than a
     * numeric category id. advert_id is a Long in this event.
     */
    abstract class NewBuildingCardCommonEvent(
        eventName: String, advertId: Long, price: String, userId: Int,
        override val info: List<NewBuildingInfo>,
    ) : Event(
        eventName = eventName,
        params = mapOf(
            "advert_id" to advertId,
            "price_ad" to price,
            "user_id" to userId,
            "ad_category" to "new-projects-for-sale",
            "category_level_0" to "new-projects-for-sale",
        )
    ), NewBuildingInfoEvent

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
}
