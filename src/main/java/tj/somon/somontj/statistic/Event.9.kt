package tj.somon.somontj.statistic

import android.os.Bundle
import tj.somon.somontj.presentation.categoies.Category

/**
 * value is the event name, and params stays null for subclasses that supply their payload through
 * the builder overrides instead.
 */
open class Event(val value: String, val params: Map<String, Any?>? = null) : Params {
    class TopUpError(
            val userId: Int,
            val topUpValue: String
    ) : Event("FillUpBalanceError") {
        /**
         * No params map is passed to the constructor, so this map is the whole payload, and the
         * Firebase bundle is built from it so both carry the same keys.
         */
        override fun yandexParamsBuilder() = mapOf(
                "user_id" to userId,
                "value" to topUpValue
        )

        override fun firebaseParamsBuilder() = constructBundle(yandexParamsBuilder())
    }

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
     * promotion_type is appended only when promotionType is non-null; the other five keys are
     * always sent.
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
     * ShowPhone and UniqueShowPhoneEvent take the same arguments and differ only in the event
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
     * Same keys as StartChatClick but with contact_type "phone"; promotionType defaults to null,
     * so promotion_type is omitted unless given.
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

    /**
     * mapOf keeps null values, so both keys are present even when an id is null.
     */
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

    data class TranslateDescriptionClick(
        val language: String,
        val isSuccess: Boolean,
        val parentCategories: List<Category>,
    ) : Event("ad_translate_description_click") {
        /**
         * Builds one nested chain from the reversed list: the last category holds lang and
         * success, and each earlier one wraps what came after. Example: [A, B, C] gives {A: {B:
         * {C: {lang, success}}}}. An empty list gives an empty map.
         */
        override fun yandexParamsBuilder(): Map<String, Any> {
            var resultMap = mutableMapOf<String, Any>()

            parentCategories.reversed().forEachIndexed { index, category ->
                resultMap = if (index == 0) {
                    val valueMap = mapOf(
                        "lang" to language,
                        "success" to isSuccess
                    )
                    // resultMap is replaced on every pass, not merged, so each level holds exactly
                    // one key.
                    mutableMapOf(category.name to valueMap)
                } else {
                    // Оборачиваем уже накопленный результат
                    val parentMap = mutableMapOf<String, Any>(category.name to resultMap)
                    parentMap
                }
            }
            return resultMap
        }
        override fun firebaseParamsBuilder(): Bundle {
            return Bundle().apply {
                putString("lang", language)
                putBoolean("success", isSuccess)
                // Firebase gets flat values instead of nesting; target joins slugs in the list's
                // own order, for example "a/b/c".
                putString("target", parentCategories.joinToString("/") { it.slug })
            }
        }
    }

    /**
     * Not an Event; toParams yields pairs with a fixed entry_point of "story" for adding to
     * another event's params.
     */
    data class StoryAttribution(
        val storyId: String,
        val slideIndex: Int,
        val sessionId: String
    ) {
        fun toParams(): List<Pair<String, Any>> = listOf(
            "entry_point" to "story",
            "story_id" to storyId,
            "story_slide_index" to slideIndex,
            "story_session_id" to sessionId
        )

        companion object
    }

    /**
     * These objects send only their name, with no params.
     */
    object TopupFail : Event("TopupFail")
    object TopupRequest : Event("TopupRequest")

    object UpdateAdFree : Event("UpdateAdFree")

    /**
     * Same keys as VasRecBannerCtaClicked; only the event name differs.
     */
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
}
