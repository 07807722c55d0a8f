/*
 * Contract for turning a parsed deep link into in-app navigation. Link data arrives as a Bundle, a
 * string or earlier stored state. Many operations report results through caller-supplied callbacks
 * instead of return values, so the caller decides what happens on success, temporary, failed or
 * unavailable outcomes. The getters and the consume call let the caller query what a link
 * requested.
 */
package tj.somon.somontj.deeplink

import android.os.Bundle
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs

interface DeepLinkProcessor {
    fun setMenuNavigateType(screenCode: Int)
    fun setPendingSavedSearchTab()
    fun consumePendingSavedSearchTab(): Boolean
    fun getCategoryIdFromDeeplink(): Int
    fun getNavigateTypeFromDeeplink(): Int
    fun processLoginDeepLink()
    fun processProfileDeeplink()
    fun processProfileReviewsDeeplink()
    fun processChatsDeepLink()
    fun processFavoriteDeepLink(isFavoriteSearches: Boolean)
    fun processCategoryDeepLink(deepLink: String, processCategoryFail: () -> Unit)
    /**
     * The null default for deepLink is inherited by every override, since Kotlin does not let
     * overrides redeclare default values.
     */
    fun processSuccessDeeplink(
        deepLink: Bundle? = null,
        onCheckAdvertSuccess: (Int) -> (Unit),
        onCheckAdvertFail: () -> Unit
    )
    /**
     * The five outcome callbacks are separate, so each one needs its own handling at the call
     * site.
     */
    fun processAdvertDeepLink(
        deepLink: Bundle,
        onCheckAdvertSuccess: (Int) -> Unit,
        onCheckAdvertTemp: () -> Unit,
        onCheckAdvertFail: () -> Unit,
        onAdvertUnavailable: (Int) -> Unit,
    )
    fun processMyAdvertsDeeplink()
    fun processPackagesDeeplink()
    fun processPostAdDeepLink()
    /**
     * The author id reaches the caller only through onExtractAuthorId.
     */
    fun processAuthorAdvertsDeeplink(deepLink: Bundle?, onExtractAuthorId: (String) -> Unit)
    fun processPaymentsDeepLink()
    fun processWalletDeepLink()
    fun processSettingsDeepLink()
    fun isNewBuildingsDeeplink(): Boolean
    fun getNewBuildingsArgs(): NewBuildingsFlowArgs?
    fun processNewBuildingProjectDeeplink(
        deepLink: Bundle,
        onNewBuildingFailureLoading: () -> Unit,
        openNewBuildingList: () -> Unit,
    )
}
