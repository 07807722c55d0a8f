package tj.somon.somontj.statistic

import com.google.gson.annotations.SerializedName
import com.syverix.domain.ListingFilter

// Nested event types build their analytics parameters and pass them to the Event constructor.
open class Event(
    name: String?,
    params: Map<String, Any?>? = null
) : Params {

    /**
     * Subclasses send only `advert_id` under their own event name.
     */
    abstract class InnerEvent(eventName: String, advertId: Int) :
        Event(eventName, mapOf("advert_id" to advertId))

    object OpenCallDealFail :
        Event(
            name = "openCallDealFail"
        )

    /**
     * The `PaidService` key is always present with a null value rather than left out.
     */
    object PaidServicePostAdPaid :
        Event(
            name = "PaidServicePostAdPaid",
            params = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceUpdateAdPaid :
        Event(
            name = "PaidServiceUpdateAdPaid",
            params = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceBuyTop :
        Event(
            name = "PaidServiceBuyTop",
            params = mapOf(
                "PaidService" to null
            )
        )

    object PaidServiceBuyPremium :
        Event(
            name = "PaidServiceBuyPremium",
            params = mapOf(
                "PaidService" to null
            )
        )

    class NewBuildingLayoutPhotoClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        name = "layout_photo_click",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * The filter is not in the params. It is exposed through `NewBuildingListingFilterEvent`, and
     * `category_level_0` is always the new-projects slug.
     */
    class NewBuildingFilterEvent(
        userId: Int,
        override val filter: ListingFilter
    ) : Event(
        name = "search_item",
        params = mapOf(
            "user_id" to userId,
            "category_level_0" to "new-projects-for-sale"
        )
    ), NewBuildingListingFilterEvent

    class NewBuildingListingPage(
        userId: Int
    ) : Event(
        name = "listing_page",
        params = mapOf(
            "ad_category" to "new-projects-for-sale",
            "user_id" to userId,
            "category_level_0" to "new-projects-for-sale"
        )
    ), CategoryLevel {
        /**
         * The `ad_category` parameter of this event is the slug string, while `adCategory` here is
         * a fixed -1 and is not put in the params.
         */
        override val adCategory: Int
            get() = -1
    }

    class NewBuildingSellerClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        name = "seller_info",
        params = params(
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
        name = "layout_click",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class OpenChatAd(
        advertId: Int
    ) : InnerEvent("open_chat_ad", advertId)

    class PhotoSlideClick(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        name = "photo_slide_click",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Name and params are both null here.
     */
    class PostAdCarStart protected constructor() : Event(
        name = null,
        params = null
    )

    object PostAdNew : Event(
        name = "PostAdNew"
    )

    object PostAdFreeSuccess : Event(
        name = "PostAdFreeSuccess"
    )

    /**
     * The sent name is spelled `Paypost`, not `PayPost`. Changing the string changes the event
     * name that is logged.
     */
    object PostAdPayPostSuccess : Event(
        name = "PostAdPaypostSuccess"
    )

    object PostAdPayPostTariff : Event(
        name = "PostAdPaypostTariff"
    )

    object PostAdPayPostWalletTopup : Event(
        name = "PostAdPaypostWalletTopup"
    )

    object PostAdPageView : Event(
        name = "post_ad_start",
        params = run {
            /**
             * `run` reads the page once, so both keys come from the same `POST_AD` value.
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
        name = "photo_click",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    /**
     * Parameters are merged in order. Base keys come first, then `promotion_type` only when
     * non-null, then story attribution pairs when given. In a Map plus pairs, a key repeated later
     * replaces the earlier value.
     */
    class PageLoad(
        page: Analytics.Page,
        override val adCategory: Int = 0,
        advertId: Int = 0,
        promotionType: String? = null,
        storyAttribution: StoryAttribution? = null
    ) : Event(
        name = "page_load",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory,
            "advert_id" to advertId
        ) + listOfNotNull(
            promotionType?.let { "promotion_type" to it }
        ) + (storyAttribution?.toParams() ?: emptyList())
    ), CategoryLevel

    class PostAdCategoryStep protected constructor() : Event(
        name = null,
        params = null
    )

    class PostAdCategory(
        override val adCategory: Int,
        userId: Int
    ) : Event(
        name = "PostAdCategory",
        params = mapOf(
            "ad_category" to adCategory,
            "user_id" to userId
        )
    ), CategoryLevel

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

    data class PostAdEventParametres(
        @SerializedName("slug_vertical") val slugVertical: String?,
        @SerializedName("slug_rubric") val slugRubric: String?,
        @SerializedName("slug_feature") val slugFeature: String?,
        @SerializedName("step") val step: String
    )

    /**
     * `slug_rubric` is added only when the slug is non-null and non-blank. Null, empty and
     * whitespace-only slugs omit the key.
     */
    class PostAdError(step: String, errorType: String, categorySlug: String?) : Event(
        "post_ad_error",
        buildMap {
            val p = Analytics.Page.POST_AD
            put("page", p.pageName)
            put("page_location", p.location)
            put("step", step)
            put("error_type", errorType)
            // `buildMap` keeps insertion order, so the page keys come before the step and error
            // keys.
            if (!categorySlug.isNullOrBlank()) put("slug_rubric", categorySlug)
        }
    )
}
