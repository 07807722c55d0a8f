package tj.somon.somontj.statistic

import android.os.Bundle
import com.google.gson.Gson
import kotlin.jvm.JvmOverloads
import tj.somon.somontj.model.advert.AdType

open class Event(
    open val eventName: String,
    params: Map<String, Any?>? = null
) : Params {

    class PostAdStart(
        userId: Int
    ) : Event(
        "PostAdStart",
        mapOf("user_id" to userId)
    )

    class PostAdStartClick(
        adCategory: Int?
    ) : PostAdSpecEvent("post_ad_start_click", adCategory, null)

    class PostAdStep(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdStep",
        params = linkedMapOf<String, Any>(
            "currentStepName" to stepName,
            "featureType" to type.title,
        ),
    )

    class PostAdSkip @JvmOverloads constructor(
        adCategory: Int?,
        eventParametres: PostAdEventParametres,
        resolvedCategoryLevels: List<String>? = null,
        resolvedCategory: String? = null,
    ) : PostAdSpecEvent("post_ad_skip", adCategory, eventParametres, resolvedCategoryLevels, resolvedCategory)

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

    class PublishBtnFree(
        page: Analytics.Page
    ) : Event(
        "publish_btn", params(
            "page" to page.pageName,
            "page_location" to page.location
        )
    )

    class PostAdValidationError(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdValidationError",
        params = linkedMapOf<String, Any>(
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
        params = buildMap {
            put("page", Analytics.Page.POST_AD.pageName)
            put("page_location", Analytics.Page.POST_AD.location)
            if (adCategory != null) put("ad_category", adCategory)
            // A null or blank slug leaves the slug_rubric key out entirely.
            categorySlug?.takeIf(String::isNotBlank)?.let { put("slug_rubric", it) }
            if (advertId != null) put("advert_id", advertId)
        }
    ), CategoryLevel

    class PostAdValidationSuccess(
        type: AdType,
        stepName: String
    ) : Event(
        eventName = "PostAdValidationSuccess",
        params = linkedMapOf<String, Any>(
            "currentStepName" to stepName,
            "featureType" to type.title,
        ),
    )

    object PostAdTopSuccess : Event(eventName = "PostAdTopSuccess")

    object PostAdTopTariffs : Event(eventName = "PostAdTopTariffs")

    object PostAdTopWalletTopup : Event(eventName = "PostAdTopWalletTopup")

    /**
     * Every instance reports the same fixed experiment id and the treatment variant. Equality
     * depends only on pendingCount.
     */
    data class ProfileReviewsMenuClick(
        val pendingCount: Int,
    ) : Event(
        eventName = "profile_reviews_menu_click",
        params = mapOf(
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
        params = buildMap {
            put("advert_id", advertId)
            put("old_price", oldPrice)
            put("new_price", newPrice)
            currency?.let { put("currency", it) }
            /**
             * The source is reported under page_location, and it is left out when null.
             */
            source?.let { put("page_location", it) }
        }
    )

    data class PushReceived(
        val label: String,
        val target: String,
    ) : Event(
        eventName = "push_received",
        params = mapOf(
            "label" to label,
            "target" to target,
        )
    )

    data class PushClick(
        val target: String,
        val label: String,
    ) : Event(
        eventName = "push_click",
        params = mapOf(
            "target" to target,
            "label" to label,
        )
    )

    /**
     * This key is sent with a null value, which the Map<String, Any?> parameter allows.
     */
    data object PushShowFavouriteSearchResults : Event(
        eventName = "ShowFavouriteSearchResultsPush",
        params = mapOf("Favourites" to null)
    )

    data object PushClickNewBuildings : Event(
        "NewBuildings",
        mapOf("page" to "New Buildings")
    )

    data object PushClickPostAd : Event(
        "PostAdNew",
        mapOf("page" to "Post Ad")
    )

    /**
     * Several push objects share the name push_click and differ only in their page value.
     */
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

    abstract class PostAdSpecEvent(
        eventName: String,
        override val adCategory: Int?,
        private val eventParametres: PostAdEventParametres?,
        override val resolvedCategoryLevels: List<String>? = null,
        override val resolvedCategory: String? = null,
    ) : Event(
        eventName = eventName,
        params = buildMap {
            put("page", Analytics.Page.POST_AD.pageName)
            put("page_location", Analytics.Page.POST_AD.location)
            if (adCategory != null) put("ad_category", adCategory)
            if (eventParametres != null) {
                // The whole object is stored as one JSON string under this key. The slug and step
                // are also copied out as their own entries.
                put("event_parametres", postAdGson.toJson(eventParametres))
                eventParametres.slugRubric
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("slug_rubric", it) }
                // The step is never null, so takeIf alone decides whether it is dropped.
                eventParametres.step
                    .takeIf { it.isNotBlank() }
                    ?.let { put("step", it) }
            }
        }
    ), CategoryLevel {

        // The serialized parameters are expanded into separate bundle entries
        override fun firebaseParamsBuilder(): Bundle {
            val bundle = Bundle()
            getParam().forEach { (key, value) ->
                when (key) {
                    "event_parametres" -> {
                        eventParametres?.apply {
                            slugVertical?.let { bundle.putString("slug_vertical", it) }
                            slugRubric?.let { bundle.putString("slug_rubric", it) }
                            slugFeature?.let { bundle.putString("slug_feature", it) }
                            // The step is written even when blank, although the map leaves out a
                            // blank step. Bundle keys written again replace the earlier value, so
                            // slug_rubric and step can arrive from both sources.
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
             * This is one Gson instance shared by all post-ad events. The companion is initialized
             * with the class, before any constructor's buildMap reads it.
             */
            private val postAdGson = Gson()
        }
    }
}
