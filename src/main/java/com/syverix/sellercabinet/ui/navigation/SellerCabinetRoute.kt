package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groups the nested route types; it holds no state of its own.
 */
class SellerCabinetRoute {

    @Serializable
    data object CategorySheet

    @Serializable
    data class DeleteConfirmation(
        val count: Int,
        val textsJson: String,
    )

    @Serializable
    data class ApplyPackage(
        val packageId: Long,
        val adIds: List<Long>,
        val count: Int,
        val packageName: String,
        val duration: String,
        val remainingSlots: String,
        val textsJson: String,
    )

    /**
     * Carries no arguments, so one shared instance serves every visit.
     */
    @Serializable
    data object MyAds

    @Serializable
    data object LocationSheet

    /**
     * Listing Score summary. Items, UI texts and paywall options are passed as JSON strings.
     */
    @Serializable
    data class ListingScoreSummary(
        val itemsJson: String,
        val uiTextsJson: String,
        val experimentArm: String? = null,
        val initialAdId: Long? = null,
        /** Paywall options as a JSON array. */
        val paywallOptionsJson: String = "[]",
    )

    /**
     * Additional filters; the filter parameters are passed as a JSON string.
     */
    @Serializable
    data class MoreFilters(
        val paramsJson: String,
    )

    /**
     * The default lets callers build this route from packageId alone.
     */
    @Serializable
    data class PackageApply(
        val packageId: Long,
        val successMessageTemplate: String = "",
    )

    /**
     * Экран превышения лимита пакета.
     *
     * @param title          Заголовок экрана
     * @param subtitle       Подзаголовок
     * @param optionsJson    Варианты в виде JSON-строки
     * @param packageId      ID пакета
     * @param adIds          Список ID объявлений
     * @param availableSlots Количество доступных слотов
     * @param errorTextsJson Тексты ошибок в виде JSON-строки
     */
    @Serializable
    data class PackageLimitExceeded(
        val title: String,
        val subtitle: String,
        val optionsJson: String,
        val packageId: Long,
        val adIds: List<Long>,
        val availableSlots: Int,
        val errorTextsJson: String,
    )

    /**
     * Serializable, so each field must stay serializable; texts travel as JSON strings.
     */
    @Serializable
    data class ScorePhotosFix(
        val adId: Long,
        val uiTextsJson: String,  // JSON с текстами интерфейса
    )

    @Serializable
    data class ScorePriceFix(
        val adId: Long,
        val recommendationJson: String,
        val uiTextsJson: String,
        val adImageUrl: String? = null,
    )

    /**
     * arm may be left out; it then defaults to null.
     */
    @Serializable
    data class ScoreVipPromo(
        val adId: Long,
        val fixKey: String,
        val arm: String? = null,
        val uiTextsJson: String,
    )

    @Serializable
    data object SelectPromotion

    @Serializable
    data object SortSheet

    @Serializable
    data object StatusSheet

    @Serializable
    data class WalletApply(
        val serviceType: String,
        val recommendationId: String? = null,
    )

    /**
     * Every field is serialized, so each must keep a kotlinx-serializable type.
     */
    @Serializable
    data class WalletPricing(
        val serviceType: String,
        val serviceName: String,
        val selectedAdIds: List<Long>,
        val walletBalance: Double,
        val walletBalanceFormatted: String,
        val source: String? = null,
        val successMessageTemplate: String? = null,
    )

    /**
     * Route of the paywall options sheet for the ad [adId]; [optionsJson] carries the options as a
     * JSON string, [arm] may be absent.
     */
    @Serializable
    @SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PaywallOptionsSheet")
    data class PaywallOptionsSheet(
        val adId: Long,
        val fixKey: String,
        val arm: String?,
        val optionsJson: String,
    )

    /**
     * Route of the phone sheet.
     */
    @Serializable
    @SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PhoneSheet")
    data object PhoneSheet

    /**
     * Route of the price range sheet.
     */
    @Serializable
    @SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PriceRangeSheet")
    data object PriceRangeSheet

    /**
     * Route of the promotion filter sheet.
     */
    @Serializable
    @SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PromotionFilterSheet")
    data object PromotionFilterSheet

    /**
     * Route of the score description fix for the ad [adId]; [uiTextsJson] carries the UI texts as a
     * JSON string.
     */
    @Serializable
    @SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.ScoreDescriptionFix")
    data class ScoreDescriptionFix(
        val adId: Long,
        val uiTextsJson: String,
    )
}
