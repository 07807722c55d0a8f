package tj.somon.somontj.statistic

import android.os.Bundle
import tj.somon.somontj.presentation.categoies.Category

open class Event(
    val eventName: String,
    params: Map<String, Any?>? = null,
) : Params {
    
    /**
     * Both "advertId" and "advertID" keys are sent. Null arguments stay in the map as null values.
     */
    class Call(
        pricePerItem: String?,
        advertId: String?,
        advertID: String?,
        sellerID: String?
    ): Event(
        eventName = "Bazaraki.Call",
        params = mapOf(
            "pricePerItem" to pricePerItem,
            "advertId" to advertId,
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )

    /**
     * This key is sent with a null value.
     */
    object ChatSellerReply: Event(
        eventName = "ChatSellerReply",
        params = mapOf("Chat" to null)
    )

    /**
     * Uses params(), so an advertId or adCategory of 0 or -1 is left out of the event.
     */
    class BuyNow(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "buy_now",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class BuyNowClick(advertId: Int) : InnerEvent(
        eventName = "buy_now_clicked",
        advertId = advertId
    )

    object ChangeViewMode: Event(
        eventName = "changeViewMode"
    )

    class CategoryClickAdvanced(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "category_click_advanced",
        params = params(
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
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class ChatMessageEvent(
        user_id: Int
    ) : Event(
        eventName = "Chat_message",
        params = mapOf("user_id" to user_id)
    )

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
        params = mapOf("user_id" to userId)
    )

    class CustomListingBlock(
        userId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "Custom_listing_block",
        params = mapOf(
        "user_id" to userId,
        "ad_category" to adCategory
        )
    ), CategoryLevel

    object ContinueBtnEvent : Event(
        eventName = "continue_btn_event",
        params = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )
    
    object CreatePinCodeFail: Event(
        eventName = "CreatePinCodeFail"
    )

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

    class DeleteFavoriteAdvert(
        page: Analytics.Page,
        advertId: Int,
        override val adCategory: Int
    ) : Event(
        eventName = "delete_favorite_advert",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "advert_id" to advertId,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class DeleteFavoriteSearch(
        page: Analytics.Page,
        override val adCategory: Int
    ) : Event(
        eventName = "delete_favorite_searches",
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class ClickDelivery(advertID: String? = null, sellerID: String? = null) : Event(
        eventName = "Bazaraki.ClickDelivery",
        params = mapOf(
            "advertID" to advertID,
            "sellerID" to sellerID
        )
    )
    
    /**
     * Uses mapOf, so an ads count or category of 0 is still reported.
     */
    class CategoryViewEvent(
        adsCount: Int,
        pageCategory: Int,
        userId: Int
    ) : Event(
        eventName = "CategoryView",
        params = mapOf(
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
        params = params(
            "page" to page.pageName,
            "page_location" to page.location,
            "ad_category" to adCategory
        )
    ), CategoryLevel

    class EditAdOpen(
        val advertId: Int,
        val parents: List<Category>,
    ) : Event(eventName = "EditAdOpen") {
        /**
         * The cast widens the Int so the map fits Map<String, Any>.
         */
        override fun yandexParamsBuilder(): Map<String, Any> = getYandexCategoryParams(
            parents = parents,
            startParams = mapOf("advert_id" to advertId as Any)
        )

        override fun firebaseParamsBuilder(): Bundle = getFirebaseEditAdParams(advertId = advertId, categories = parents)
    }

    class EditAdSuccess(
        val advertId: Int,
        val changedFields: List<String>,
        val category: String?,
    ) : Event(
        eventName = "edit_ad_success",
        params = buildMap {
            put("advert_id", advertId)
            /**
             * Joined without spaces. For example, ["price", "title"] becomes "price,title".
             */
            put("changed_fields", changedFields.joinToString(","))
            /**
             * The key is left out entirely when there is no category, rather than being sent with
             * a null value.
             */
            if (category != null) put("category", category)
        },
    )

    class ChatTranslateClick(
        val lang: String,
        val isSuccess: Boolean,
    ) : Event(
        eventName = "translate_chat_click_${lang.lowercase()}",
        params = getChatTranslateParams(isSuccess = isSuccess)
    ) {

        // Compares only lang and isSuccess, matching hashCode. lang is compared with its case, so
        // "EN" and "en" are not equal even though both give the event name
        // "translate_chat_click_en".
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatTranslateClick) return false

            if (lang != other.lang) return false
            if (isSuccess != other.isSuccess) return false

            return true
        }

        override fun hashCode(): Int {
            var result = lang.hashCode()
            // Combines the two fields with the usual 31 multiplier, so equal objects always get
            // equal hashes.
            result = 31 * result + isSuccess.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChatTranslateClick(lang=$lang, isSuccess=$isSuccess)"
        }

    }

    /**
     * Built with mapOf rather than params(), so 0 or -1 values and an empty viewType are still
     * sent. Keys in extraParams are added last and replace the base keys they share.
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
        params = mapOf(
            "advert_id" to advertId,
            "price_ad" to priceAd,
            "currency" to currency,
            "ad_category" to adCategory,
            "user_id" to userId,
            "view_type" to viewType
        ) + extraParams
    ), CategoryLevel

    abstract class InnerEvent(
        eventName: String,
        advertId: Int,
    ) : Event(
        eventName = eventName,
        params = mapOf("advert_id" to advertId)
    )

    companion object {
        fun constructBundle(params: Map<String, Any?>): Bundle {
            return Bundle().also { bundle ->
                params.forEach {
                    // Every value is stored as a string through the template, so a null value
                    // becomes "null" and an Int 5 becomes "5".
                    bundle.putString(it.key, "${it.value}")
                }
            }
        }
        
        // Nests startParams under the category slugs, the last category innermost.
        fun getYandexCategoryParams(
            parents: List<Category>,
            startParams: Map<String, Any>,
        ): Map<String, Any> {
            // Declared var because each outer level replaces the map instead of adding to it.
            var result = mutableMapOf<String, Any>()

            // Walks the list from the last category to the first, so each later step wraps the map
            // built so far. For parents [a, b] this gives {a: {b: startParams}}. An empty list
            // gives an empty map and drops startParams.
            parents.reversed().forEachIndexed { index, category ->
                if (index == 0) {
                    result[category.slug] = startParams
                } else {
                    result = mutableMapOf<String, Any>().apply {
                        put(category.slug, result)
                    }
                }
            }

            return result
        }

        // Int values of 0 or -1 mean "not set" and are left out.
        fun <K, V> params(vararg params: Pair<K, V>) = params
            .filter { it.second !is Int || it.second != 0 && it.second != -1 }
            .toMap()
        
        /**
         * Null values are dropped. "platform" is added last, so it replaces any "platform" pair
         * passed in.
         */
        fun buildSearchParams(
            vararg params: Pair<String, Any?>,
        ) = params
            .filter { it.second != null }
            .toMap() + ("platform" to "android")

        fun getChatTranslateParams(isSuccess: Boolean) = mapOf(
                "eventCategory" to "User_mobile",
                "eventLabel" to if (isSuccess) "success" else "error"
            )

        fun getFirebaseEditAdParams(
            advertId: Int,
            categories: List<Category>,
        ): Bundle {
            // Joins the slugs from first to last. For example, ["auto", "cars"] becomes
            // "auto/cars".
            val categorySlug = categories.joinToString(separator = "/") { it.slug }
            return Bundle().apply {
                putInt("advert_id", advertId)
                putString("category", categorySlug)
            }
        }
    }
}
