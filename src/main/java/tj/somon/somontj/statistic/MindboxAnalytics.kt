/*
 * Sends app analytics events to the Mindbox SDK as named asynchronous operations, turning each
 * event's flat params into the nested Mindbox request body. logEvent checks the Maestra
 * preference, then buildMindboxParams picks a builder by event name. Each builder assembles
 * customer ids plus a product section, custom fields, or both. convertParamsToJson serializes the
 * result, and Mindbox.executeAsyncOperation sends it. Customer identity usually comes from
 * userDetection, which prefers the stored profile id and falls back to the device id; unknown
 * event names pass their params through unchanged.
 */
package tj.somon.somontj.statistic

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import com.syverix.core.network.providers.DeviceIdProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings

/**
 * Mindbox Analytics — maps event params to the Mindbox operation format.
 *
 * Enabled only when [PrefManager.isMaestraEnabled] is true.
 */
@Singleton
internal class MindboxAnalytics @Inject constructor(
    private val context: Context,
    private val deviceIdProvider: DeviceIdProvider,
    private val prefManager: PrefManager,
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.MINDBOX

    companion object {
        /**
         * Lowercasing with Locale.ROOT keeps the result the same on every device locale, giving
         * "bazaraki". It prefixes every id and custom-field key, so "${FIELD_PREFIX}UserID"
         * becomes "bazarakiUserID".
         */
        private val FIELD_PREFIX = "Bazaraki".lowercase(Locale.ROOT)
    }

    /**
     * Returns false whenever the Maestra flag is off. Otherwise only the two favorites events are
     * excluded, and only for signed-in users. Example: isSingIn true with
     * "Bazaraki.AddToFavorites" gives false, while the same event signed out gives true.
     */
    override fun canLog(event: Event): Boolean {
        return prefManager.isMaestraEnabled() &&
            !(prefManager.isSingIn &&
                event.eventName in arrayOf("Bazaraki.AddToFavorites", "Bazaraki.RemoveFromFavorites"))
    }

    override fun logEvent(event: Event) {
        // logEvent repeats the Maestra check, so nothing is sent while it is disabled, even when
        // canLog was not consulted first.
        if (!prefManager.isMaestraEnabled()) return

        val mindboxEvent = buildMindboxParams(event)
        // An empty map, or a serialization failure (convertParamsToJson returns "" on exception),
        // sends an empty string rather than "{}".
        val params = if (mindboxEvent.isNotEmpty()) convertParamsToJson(mindboxEvent) else ""

        // The operation name is the raw event name, such as "Bazaraki.ViewAdvert"; only the body
        // is reshaped.
        Mindbox.executeAsyncOperation(context, event.eventName, params)
    }

    private fun buildMindboxParams(event: Event): Map<String, Any?> {
        // Read once per event and handed to every builder. It may be null, and most builders use
        // userDetection instead.
        val deviceId = deviceIdProvider.deviceId

        // Several names share one builder: SendCV and BeginCV use buildCVParams; Write, Call and
        // Wapp use buildContactParams; BeginForm and SendForm use buildFormParams.
        return when (event.eventName) {
            "Bazaraki.ViewAdvert" -> buildViewAdvertParams(event.param, deviceId)
            "Bazaraki.AddToFavorites" -> buildAddToFavoritesParams(event.param, deviceId)
            "Bazaraki.Authorize" -> buildAuthorizeParams(event.param, deviceId)
            "Bazaraki.ViewAdvertAuth" -> buildViewAdvertAuthParams(event.param, deviceId)
            "Bazaraki.SendCV" -> buildCVParams(event.param, deviceId)
            "Bazaraki.Askwire" -> buildAskWireParams(event.param, deviceId)
            "Bazaraki.ViewCategory" -> buildViewCategoryParams(event.param, deviceId)
            "Bazaraki.ShowOnMap" -> buildMapParams(event.param, deviceId)
            "Bazaraki.BeginCV" -> buildCVParams(event.param, deviceId)
            "Bazaraki.ClickDelivery" -> buildDeliveryParams(event.param, deviceId)
            "Bazaraki.Share" -> buildShareParams(event.param, deviceId)
            "Bazaraki.Write" -> buildContactParams(event.param, deviceId)
            "Bazaraki.Call" -> buildContactParams(event.param, deviceId)
            "Bazaraki.Wapp" -> buildContactParams(event.param, deviceId)
            "Bazaraki.BeginForm" -> buildFormParams(event.param, deviceId)
            "Bazaraki.SendForm" -> buildFormParams(event.param, deviceId)
            "Bazaraki.BeginAdPost" -> buildBeginAdPostParams(event.param, deviceId)
            "Bazaraki.RemoveFromFavorites" -> buildRemoveFromFavoritesParams(event.param, deviceId)
            else -> event.param
        }
    }



    /**
     * Entries are joined in map iteration order. Strings are escaped and quoted, numbers and
     * booleans are written bare, and nested maps recurse through convertMapToJson. Null becomes
     * null, and any other type is quoted via toString. A BigDecimal price is a Number, so "12.50"
     * is written as 12.50. Any exception, including one from nested maps, yields "".
     */
    private fun convertParamsToJson(params: Map<String, Any?>): String {
        return try {
            val json = StringBuilder("{")
            var first = true

            for ((key, value) in params) {
                if (!first) {
                    json.append(",")
                }
                // The flag puts a comma only before the second and later entries, giving
                // {"a":1,"b":"x"}.
                first = false

                json.append("\"${escapeJson(key)}\":")

                when (value) {
                    is String -> json.append("\"${escapeJson(value)}\"")
                    is Number -> json.append(value)
                    is Boolean -> json.append(value)
                    is Map<*, *> -> json.append(convertMapToJson(value))
                    null -> json.append("null")
                    else -> json.append("\"${escapeJson(value.toString())}\"")
                }
            }

            json.append("}")
            json.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same value rules as convertParamsToJson, but keys may be any type and are rendered
     * with toString. It has no try/catch, so errors reach the caller's catch.
     */
    private fun convertMapToJson(map: Map<*, *>): String {
        val json = StringBuilder("{")
        var first = true

        for ((key, value) in map) {
            if (!first) {
                json.append(",")
            }
            first = false

            json.append("\"${escapeJson(key.toString())}\":")

            when (value) {
                is String -> json.append("\"${escapeJson(value)}\"")
                is Number -> json.append(value)
                is Boolean -> json.append(value)
                is Map<*, *> -> json.append(convertMapToJson(value))
                null -> json.append("null")
                else -> json.append("\"${escapeJson(value.toString())}\"")
            }
        }

        json.append("}")
        return json.toString()
    }

    private fun escapeJson(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append("\\u%04x".format(c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    

    /**
     * The price is omitted unless sanitizeMindboxDecimalPrice accepts it, so "-5" or "1,000" drop
     * out. Example: price "100", advertId 42 and profile 7 produce
     * {"viewProduct":{"price":100,"product":{"ids":{"bazarakiAdvert":42}}},"customer":{"ids":{"bazarakiUserID":"7"}}}.
     */
    private fun buildViewAdvertParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val product = mutableMapOf<String, Any?>()
        sanitizeMindboxDecimalPrice(params["price"])?.let { product["price"] = it }
        product["product"] = mapOf(
            "ids" to mapOf(
                "${FIELD_PREFIX}Advert" to params["advertId"]
            )
        )

        return mapOf(
            "viewProduct" to product,
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            )
        )
    }

    /**
     * Unlike buildViewAdvertParams, the customer carries both the device id and the userID from
     * params instead of userDetection. A null device id serializes as JSON null.
     */
    private fun buildViewAdvertAuthParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val product = mutableMapOf<String, Any?>()
        sanitizeMindboxDecimalPrice(params["price"])?.let { product["price"] = it }
        product["product"] = mapOf(
            "ids" to mapOf(
                "${FIELD_PREFIX}Advert" to params["advertId"]
            )
        )

        return mapOf(
            "viewProduct" to product,
            "customer" to mapOf(
                "ids" to mapOf(
                    "${FIELD_PREFIX}AppDeviceID" to deviceId,
                    "${FIELD_PREFIX}UserID" to params["userID"]
                )
            )
        )
    }

    /**
     * The "categoryId" param is placed under the category's ids, keyed "bazarakiAdvert".
     */
    private fun buildViewCategoryParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "viewProductCategory" to mapOf(
                "productCategory" to mapOf(
                    "ids" to mapOf(
                        "${FIELD_PREFIX}Advert" to params["categoryId"]
                    )
                )
            )
        )
    }

    /**
     * Same shape as the view-advert body, but the price comes from "pricePerItem" and the section
     * is addProductToList.
     */
    private fun buildAddToFavoritesParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val product = mutableMapOf<String, Any?>()
        sanitizeMindboxDecimalPrice(params["pricePerItem"])?.let { product["pricePerItem"] = it }
        product["product"] = mapOf(
            "ids" to mapOf(
                "${FIELD_PREFIX}Advert" to params["advertId"]
            )
        )

        return mapOf(
            "addProductToList" to product,
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            )
        )
    }

    /**
     * Mirrors buildAddToFavoritesParams with the section named removeProductFromList.
     */
    private fun buildRemoveFromFavoritesParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val product = mutableMapOf<String, Any?>()
        sanitizeMindboxDecimalPrice(params["pricePerItem"])?.let { product["pricePerItem"] = it }
        product["product"] = mapOf(
            "ids" to mapOf(
                "${FIELD_PREFIX}Advert" to params["advertId"]
            )
        )

        return mapOf(
            "removeProductFromList" to product,
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            )
        )
    }

    private fun buildBeginAdPostParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        // Every incoming param is copied with the prefix glued to its key, so "category" becomes
        // "bazarakicategory", and values stay unchanged. Empty params give an empty customFields
        // map.
        val customFields = params.mapKeys { (key, _) ->
            FIELD_PREFIX + key
        }

        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to customFields
            )
        )
    }

    

    /**
     * Sends only customer ids, with no action section: userID from the event params plus the
     * device id, which may be null.
     */
    private fun buildAuthorizeParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(
                    "${FIELD_PREFIX}UserID" to params["userID"],
                    "${FIELD_PREFIX}AppDeviceID" to deviceId
                )
            )
        )
    }

    

    /**
     * Combines an addProductToList section with custom fields. The product id is read from
     * "advertId" and the custom field from "advertID".
     */
    private fun buildContactParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val product = mutableMapOf<String, Any?>()
        sanitizeMindboxDecimalPrice(params["pricePerItem"])?.let { product["pricePerItem"] = it }
        product["product"] = mapOf(
            "ids" to mapOf(
                "${FIELD_PREFIX}Advert" to params["advertId"]
            )
        )

        return mapOf(
            "addProductToList" to product,
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    /**
     * This builder and the form, CV, map, ask-wire and delivery builders below produce the same
     * body: userDetection ids plus AdvertID and SellerID custom fields. Absent params serialize as
     * null.
     */
    private fun buildShareParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    private fun buildFormParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    private fun buildCVParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    private fun buildMapParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    private fun buildAskWireParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    private fun buildDeliveryParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(userDetection())
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "${FIELD_PREFIX}AdvertID" to params["advertID"],
                    "${FIELD_PREFIX}SellerID" to params["sellerID"]
                )
            )
        )
    }

    

    /**
     * If the profile id differs from AppSettings.NO_PROFILE_ID, profile 7 yields
     * ("bazarakiUserID", "7"). Otherwise the device id goes under "bazarakiAppDeviceID", with null
     * turned into "". Callers wrap the Pair in mapOf, so ids always holds exactly one entry.
     */
    private fun userDetection(): Pair<String, String> {
        return if (prefManager.getProfileId() != AppSettings.NO_PROFILE_ID) {
            "${FIELD_PREFIX}UserID" to prefManager.getProfileId().toString()
        } else {
            "${FIELD_PREFIX}AppDeviceID" to (deviceIdProvider.deviceId ?: "")
        }
    }
}
