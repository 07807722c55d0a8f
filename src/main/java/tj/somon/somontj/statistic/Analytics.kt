/*
 * Holds the analytics vocabulary as constants: event names in Event, reporting pages in Page, and
 * parameter strings in Field. The file has no logic. Every Event and Field value is a compile-time
 * const, so it is inlined into each place that uses it. A changed string therefore takes effect
 * wherever it is referenced, but only after those callers are recompiled. Page entries are enum
 * objects, and each one carries a name string and a location string. The constant names do not
 * reliably match their string values, so search by the literal when matching a reported event to
 * code.
 */
package tj.somon.somontj.statistic

/**
 * Silences unused-symbol warnings across the whole object, so constants nothing references stay
 * without IDE noise.
 */
@Suppress("unused")
object Analytics {
    /**
     * Event names as sent. Casing varies from one entry to another (snake_case, PascalCase,
     * camelCase, mixed), and each literal is passed on exactly as written.
     */
    object Event {
        /**
         * The first two names are lowercase snake_case, while most entries below are PascalCase.
         */
        const val LISTING_PAGE = "listing_page"
        const val ADVERT_DETAILS_PAGE = "advert_details_page"

        const val LOGIN = "LogIn"
        const val LOGOUT = "Logout"
        const val VERIFY_PHONE = "VerifyPhoneSent"
        const val LOG_IN_BY_WA_FAIL = "LogInByWaFail"
        const val LOG_IN_BY_CALL_FAIL = "LogInByCallFail"
        const val LOG_IN_BY_SMS_FAIL = "LogInBySmsFail"
        const val PUSH_NOTIFICATION_CLICK = "push_notification_click"

        const val LISTINGS_FILTER = "ListingsFilter"

        const val CATEGORY_VIEW = "CategoryView"
        const val LISTING_PAGE_VIEW = "ListingPageView"
        const val AD_SCREEN_VIDEO_VIEW = "AdScreenVideoView"
        const val AD_SCREEN_MAP_VIEW = "AdScreenMapView"
        const val LISTING_CALL_BUTTON_PRESSED = "ListingCallButtonPressed"
        const val AD_SCREEN_CALL_BUTTON_PRESSED = "AdScreenCallButtonPressed"
        const val AD_SCREEN_CHAT_BUTTON_PRESSED = "AdScreenChatButtonPressed"
        const val FIRST_CHAT_MESSAGE = "FirstChatMessage"
        const val CHAT_SELLER_REPLY = "ChatSellerReply"
        /**
         * The value is "ShowPhone", not anything derived from the constant name, so searching
         * reports for "AdScreenShowPhonePressed" finds nothing.
         */
        const val AD_SCREEN_SHOW_PHONE_PRESSED = "ShowPhone"
        const val AD_SCREEN_DATA_COPY = "AdScreenDataCopy"
        /**
         * The value "Whatsapp_click" mixes a capital letter with an underscore, unlike its
         * AdScreen neighbours.
         */
        const val AD_SCREEN_WHATSAPP_BUTTON_PRESSED = "Whatsapp_click"
        const val AD_SCREEN_CV_BUTTON_PRESSED = "AdScreenCvButtonPressed"
        const val AD_SCREEN_ALL_AUTHORS_ADS_CLICK = "AdScreenAllAuthorsAdsClick"
        const val AD_SCREEN_RECOMMENDATION_CLICK = "AdScreenRecommendationClick"

        const val POST_AD_START = "PostAdStart"
        const val POST_AD_STEP = "PostAdStep"
        const val POST_AD_SUCCESS = "PostAdSuccess"
        const val POST_AD_FREE_SUCCESS = "PostAdFreeSuccess"
        const val POST_AD_VALIDATION_ERROR = "PostAdValidationError"
        const val POST_AD_VALIDATION_SUCCESS = "PostAdValidationSuccess"
        const val EDIT_AD_SUCCESS = "EditAdSuccess"

        /**
         * These two entries sit apart from the PostAd/EditAd groups above, and their values do not
         * share those prefixes.
         */
        const val POST_AD_NEW = "PostAdNew"
        const val UPDATE_AD_FREE = "UpdateAdFree"

        const val WALLET_TO_PUP_SCREEN_VIEW = "WalletTopupScreenView"
        const val WALLET_TO_PUP_SCREEN_SUCCESS = "WalletTopupScreenSuccess"
        const val POST_AD_PAY_POST_TARIFF = "PostAdPaypostTariff"
        const val POST_AD_PAY_POST_WALLET_TOP_UP = "PostAdPaypostWalletTopup"
        const val POST_AD_PAY_POST_SUCCESS = "PostAdPaypostSuccess"
        const val POST_AD_TOP_TARIFFS = "PostAdTopTariffs"
        const val POST_AD_TOP_WALLET_TOP_UP = "PostAdTopWalletTopup"
        const val POST_AD_TOP_SUCCESS = "PostAdTopSuccess"
        const val EDIT_AD_OPEN = "EditAdOpen"
        const val EDIT_AD_OPEN_PAY_SUCCESS = "EditAdOpenPaySuccess"
        const val EDIT_AD_PAY_POST_TARIFF = "EditAdPaypostTariff"
        const val EDIT_AD_PAY_POST_WALLET_TOP_UP = "EditAdPaypostWalletTopup"
        const val EDIT_AD_PAY_POST_SUCCESS = "EditAdPaypostSuccess"
        const val EDIT_AD_TOP_TARIFFS = "EditAdTopTariffs"
        const val EDIT_AD_TOP_WALLET_TOP_UP = "EditAdTopWalletTopup"
        const val EDIT_AD_TOP_SUCCESS = "EditAdTopSuccess"
        const val EDIT_AD_FREE_SUCCESS = "EditAdFreeSuccess"

        const val VERIFY_PHONE_REQUEST = "VerifyPhoneRequest"
        const val VERIFY_PHONE_BY_WA_REQUEST = "VerifyPhoneByWARequest"
        const val VERIFY_PHONE_BY_CALL_REQUEST = "VerifyPhoneByCallRequest"
        const val VERIFY_PHONE_FAIL = "VerifyPhoneFail"
        const val CREATE_PIN_CODE_FAIL = "CreatePinCodeFail"
        const val VERIFY_PIN_CODE_FAIL = "VerifyPinCodeFail"
        /**
         * This is the only value in its group that starts with a lowercase letter.
         */
        const val OPEN_CALL_DEAL_FAIL = "openCallDealFail"

        const val SHOW_FAVOURITES_ADS = "ShowFavouriteAds"
        const val SHOW_FAVOURITES_SEARCHES = "ShowFavouriteSearches"
        const val ADD_ADV_TO_FAVOURITES = "AddAdvToFavourites"
        const val REMOVE_ADV_FROM_FAVOURITES = "RemoveAdvFromFavourites"
        const val ADD_SEARCH_TO_FAVOURITES = "AddSearchToFavourites"
        const val REMOVE_SEARCH_FROM_FAVOURITES = "RemoveSearchFromFavourites"

        const val MY_SETTINGS_SCREEN_VIEW = "MySettingsScreenView"
        const val MY_ADS_LISTING_VIEW = "MyAdsListingView"
        const val MY_PAYMENTS_SCREEN_VIEW = "MyPaymentsScreenView"
        const val MY_AD_SCREEN_VIEW = "MyAdScreenView"

        const val TOPUP_REQUEST = "TopupRequest"
        /**
         * The success and error values use "FillUpBalance", while the request and fail values use
         * "Topup". All four must be looked up by their exact literal.
         */
        const val TOPUP_SUCCESS = "FillUpBalanceSuccess"
        const val TOPUP_ERROR = "FillUpBalanceError"
        const val TOPUP_FAIL = "TopupFail"
        const val SETTINGS_CHANGE_REQUEST = "SettingsChangeRequest"
        const val SETTINGS_CHANGE_SUCCESS = "SettingsChangeSuccess"
        const val SETTINGS_CHANGE_FAIL = "SettingsChangeFail"
        const val DELETE_ACCOUNT_REQUEST = "DeleteAccountRequest"
        const val DELETE_ACCOUNT_SUCCESS = "DeleteAccountSuccess"
        const val DELETE_ACCOUNT_FAIL = "DeleteAccountFail"

        const val SHOW_CHAT = "ShowChat"
        /**
         * "Chat_created" uses an underscore and a lowercase second word, unlike "ShowChat" and
         * "HideChat" around it.
         */
        const val CHAT_CREATED = "Chat_created"
        const val HIDE_CHAT = "HideChat"
        const val BLOCK_CHAT_USER = "BlockChatUser"
        const val AD_TRANSLATE_DESCRIPTION_CLICK = "ad_translate_description_click"
        const val SEND_CHAT_IMAGE = "SendChatImage"
        const val SEND_CHAT_MESSAGE = "SendChatMessage"
        const val SEND_REPORT = "SendReport"
        /**
         * The value "changeViewMode" differs from the constant name CHANGE_LISTING_MODE.
         */
        const val CHANGE_LISTING_MODE = "changeViewMode"

        const val SEND_CV_REQUEST= "SendCvRequest"
        const val SEND_CV_SUCCESS = "SendCvSuccess"
        const val SEND_CV_FAIL = "SendCvFail"
        const val SHOW_FAVOURITE_SEARCH_RESULTS_PUSH = "ShowFavouriteSearchResultsPush"
        const val SHOW_FAVOURITE_SEARCH_RESULTS_BUTTON = "ShowFavouriteSearchResultsButton"
        const val PAID_SERVICE_BUY_TOP = "PaidServiceBuyTop"
        const val PAID_SERVICE_BUY_PREMIUM = "PaidServiceBuyPremium"
        const val PAID_SERVICE_POST_AD_PAID = "PaidServicePostAdPaid"
        const val PAID_SERVICE_UPDATE_AD_PAID = "PaidServiceUpdateAdPaid"
        const val MAIN_SCREEN_SEARCH_USE = "MainScreenSearchUse"
        const val SHOW_ADMIN_CHAT = "ShowAdminChat"
        const val END_ADMIN_CHAT_MESSAGE = "SendAdminChatMessage"
        const val SEND_ADMIN_CHAT_IMAGE = "SendAdminChatImage"
        const val DELETE_ACCOUNT_SCREEN_VIEW = "DeleteAccountScreenView"
    }

    /**
     * Pages events are reported from: pageName goes out under "page", location under
     * "page_location" (a slash plus the name).
     */
    enum class Page(val pageName: String, val location: String = "/$pageName") {
        /**
         * No entry passes a location, so each one gets the default. For example, MAIN gets "/main"
         * and HOME_EVALUATION_REPORT gets "/home_evaluation_report".
         */
        MAIN("main"),
        LISTING("listing"),
        ADVERT("advert"),
        LOGIN("login"),
        POST_AD("post_ad"),
        MY_ADS("my_ads"),
        AUTHOR_ITEMS("author_items"),
        FAVOURITE_ADVERTS("favourite_adverts"),
        FAVOURITE_SEARCHES("favourite_searches"),
        RECOMMENDATIONS("recommendations"),
        ALL_OFFERS("all_offers"),
        ND_OFFER_CARD("nd_offer_card"),
        DEAL_REVIEW("deal_review"),
        TOP_UP_WALLET("top_up_wallet"),
        SERVICES_PAYMENT("services_payment"),
        HOME_EVALUATION_REPORT("home_evaluation_report"),
        HOME_EVALUATION_MY_VALUATION("home_evaluation_my_valuation"),
        SELLER_CABINET_MY_ADS("seller_cabinet_my_ads"),
        SELLER_CABINET_MY_ADS_FILTERS("seller_cabinet_my_ads_filters"),
        SELLER_CABINET_PROMOTION_HUB("seller_cabinet_promotion_hub"),
        SELLER_CABINET_PACKAGE_APPLY("seller_cabinet_package_apply"),
        /**
         * The trailing comma after the last entry is legal Kotlin and lets new entries be appended
         * without touching this line.
         */
        SELLER_CABINET_WALLET_APPLY("seller_cabinet_wallet_apply"),
    }

    /**
     * Parameter strings of mixed style: snake_case keys, camelCase keys and capitalised words, one
     * of which ("History Ad") contains a space. Nothing here marks which strings are keys and
     * which are values.
     */
    object Field {
        const val LANG = "lang"
        const val SEARCH_TEXT = "search_text"
        const val BREADCRUMBS = "breadcrumbs"
        const val VALUE = "value"
        const val CATEGORY = "category"
        const val MIN_PRICE = "min_price"
        const val MAX_PRICE = "max_price"
        /**
         * This key is camelCase, unlike the snake_case keys around it.
         */
        const val FEATURE_TYPE = "featureType"
        const val ADVERT_ID = "advert_id"
        const val TARGET = "target"
        const val STEP_NAME = "currentStepName"
        const val USER_ID = "user_id"
        const val AUTHOR_ID = "author_id"
        const val BUSINESS_TYPE = "business_type"
        /**
         * "categoryId" is a separate key from "category" above; the two strings are not
         * interchangeable.
         */
        const val CATEGORY_ID = "categoryId"
        const val EVENT_CATEGORY = "eventCategory"
        const val CATEGORY_NAME = "categoryName"
        const val LABEL = "label"
        const val EVENT_LABEL = "eventLabel"
        const val FAVOURITES = "Favourites"
        const val CHAT = "Chat"
        const val HISTORY_AD = "History Ad"
        const val MESSAGE = "Message"
        const val MY_ADS = "MyAds"
        const val PAID_SERVICE = "PaidService"
        const val USER_MOBILE = "User_mobile"
        const val POST_ADD_WAY = "postAddWay"
        const val NEW_FLOW = "newFlow"
        const val OLD_FLOW = "oldFlow"
        /**
         * These are lowercase, while most capitalised Field strings above start with an uppercase
         * letter.
         */
        const val SUCCESS = "success"
        const val ERROR = "error"

    }
}
