/*
 * Describes everything the menu screen emits as one sealed hierarchy over BaseState. UiState is
 * the persistent screen snapshot, passing isSingleAction = false. The types nested in Effect use
 * the default of true. Those nested types subclass MenuState directly and do not implement Effect,
 * which only groups them by name.
 */
package tj.somon.somontj.ui.menu

import com.aldenex.base.BaseState
import tj.somon.somontj.domain.entity.Profile

sealed class MenuState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * With all defaults, the state has no profile or menu items, zero counts, both banners hidden
     * and menuAuthenticatedBannerSelectionReady already true.
     */
    data class UiState(
        val menu: List<MenuItem> = emptyList(),
        val profile: Profile? = null,
        val activeAdsCount: Int = 0,
        val totalAdsCount: Int = 0,
        val balance: String = "",
        val showRecommendationBanner: Boolean = false,
        val showBusinessBanner: Boolean = false,
        val menuAuthenticatedBannerSelectionReady: Boolean = true,
        val businessBannerImage: Int = 0,
        val isAuthenticated: Boolean = false,
        val paidServiceEnabled: Boolean = false,
        val showPropertyValuation: Boolean = false,
        val pendingReviewsCount: Int = 0,
    ) : MenuState(isSingleAction = false)

    /**
     * Matching on the Effect type catches none of these classes; match on each nested class
     * instead.
     */
    interface Effect {

        data object PerformLogOut : MenuState()
        data class ShowClearCredentialsErrorDialog(val message: String) : MenuState()
        data class ShowCommonLoader(val isShow: Boolean) : MenuState()
        data object StartTopUpScreen : MenuState()
        data class OpenInAppWebView(val url: String) : MenuState()
        data object ShareApp : MenuState()
    }
}
