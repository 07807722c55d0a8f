package tj.somon.somontj.statistic

/**
 * A null params map means the event carries no parameters; individual values inside a map may also
 * be null.
 */
open class Event(val eventName: String, val params: Map<String, Any?>? = null) : Params {

    /**
     * Parameterless events are singletons, so every use shares the same instance with null params.
     */
    object WalletLoadPage : Event("page_load")
    object WalletOnBackClick : Event("back")
    object WalletOnBackToProfileClick : Event("back_to_profile")
    object WalletOnPromoCodeClick : Event("activate_promocode")
    object WalletOnContinueClick : Event("continue")
    object WalletOnPaymentItemClick : Event("payment_method")
    object WhatsAppEvent : Event(
        eventName = "whatsapp_event",
        params = mapOf(
            "page" to Analytics.Page.LOGIN.pageName,
            "page_location" to Analytics.Page.LOGIN.location
        )
    )
    object WalletPromoCodeSuccess : Event("activate_promocode_complete")
    object WalletPromoCodeFailure : Event("activate_promocode_failed")

    /**
     * Payment price and method are nested as a map under the single event_parametres key, not
     * placed at the top level beside page.
     */
    class WalletConfirmPayment(
        paymentPrice: String,
        paymentMethod: String
    ) : Event(
        eventName = "confirm_payment",
        params = params(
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
        params = params(
            "page" to Analytics.Page.TOP_UP_WALLET.pageName,
            "page_location" to Analytics.Page.TOP_UP_WALLET.location,
            "event_parametres" to params(
                "payment_price" to paymentPrice,
                "payment_method" to paymentMethod
            )
        )
    )

    /**
     * adCategory is both a parameter value and the CategoryLevel property, so the two always
     * match.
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
     * The promotion_type entry is appended only when promotionType is non-null, so the key is
     * absent rather than mapped to null.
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
     * Subclasses get advert_id as their only parameter; no page or category is attached.
     */
    abstract class InnerEvent(
        eventName: String,
        advertId: Int,
    ) : Event(eventName, mapOf("advert_id" to advertId))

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
     * Unlike promotion_type above, categoryId is always sent under its key, even when null.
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
     * All four keys are always present, with null for any argument not passed; advertId and
     * advertID are distinct keys and are filled independently.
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

    /**
     * As a data class, equality and hashCode come from the constructor fields only; params is
     * derived from them, so equal fields give equal params.
     */
    data class VasRecPurchaseCompleted(
        val adId: Long,
        val vasTypePurchased: String,
        val payValue: Double,
        val periodDays: Int,
        val project: String,
        val currency: String,
    ) : Event(
        eventName = "vas_rec_purchase_completed",
        params = buildMap {
            put("ad_id", adId)
            put("vas_type_purchased", vasTypePurchased)
            put("pay_value", payValue)
            put("period_days", periodDays)
            put("source", "inline_recommendation")
            put("originated_from", "mobile")
            put("project", project)
            // pay_value is sent twice, under pay_value and value, so both keys carry the same
            // number.
            put("value", payValue)
            // Currency is only reported when one is known
            if (currency.isNotEmpty()) put("currency", currency)
            put("promotion_channel", "vas")
        },
    )

    data class VasRecPaymentSheetPayClicked(
        val adId: Long,
        val vasType: String,
        val periodDays: Int,
        val periodLabel: String,
        val project: String,
    ) : Event(
        eventName = "vas_rec_payment_sheet_pay_clicked",
        params = mapOf(
            "ad_id" to adId,
            "recommended_vas_type" to vasType,
            "period_days" to periodDays,
            "period_label" to periodLabel,
            "project" to project,
        ),
    )
}
