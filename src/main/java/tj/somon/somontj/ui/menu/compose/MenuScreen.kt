/*
 * Draws the menu screen from a MenuState.UiState snapshot and passes most user actions back as
 * MenuEvent values through onEvent; login and avatar taps go to their own optional callbacks
 * instead. All content sits in one vertically scrolling column: the profile header, summary cards
 * for signed-in users, at most one banner, an optional property valuation row, the menu items and
 * a banner below them for guests. Logout is handled here: picking LOG_OUT opens a confirmation
 * dialog whose state this composable owns, and MenuEvent.ClearCredentials is sent only when the
 * user confirms.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundSecondary
import com.aldenex.Dimens
import com.aldenex.compose.DefaultInfoDialogView
import com.aldenex.compose.StateDialog
import com.aldenex.compose.rememberDialogState
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuState

@Composable
fun MenuScreen(
    modifier: Modifier = Modifier,
    state: MenuState.UiState,
    onLoginClick: (() -> Unit)? = null,
    onAvatarClick: (() -> Unit)? = null,
    onEvent: (MenuEvent) -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Dialog visibility is local UI state, not part of UiState, so the caller neither sees nor
    // controls whether the logout prompt is open.
    val logoutDialogState = rememberDialogState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { }
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
        ) {
            // The caller's modifier is applied to this column, not to the Scaffold, so caller
            // sizing and padding act inside the scaffold padding.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.backgroundSecondary)
                    .verticalScroll(scrollState)
            ) {
                ProfileHeaderBlock(
                    profile = state.profile,
                    isAuthorized = state.isAuthenticated,
                    onLoginClick = onLoginClick,
                    onAvatarClick = onAvatarClick,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(Dimens.size2x))

                // Signed-out users get no cards, so only the header spacer separates the header
                // from what follows.
                if (state.isAuthenticated) {
                    SummaryCardsBlock(
                        current = state.activeAdsCount,
                        total = state.totalAdsCount,
                        walletValue = state.balance,
                        showWallet = state.paidServiceEnabled,
                        onActiveClick = { onEvent(MenuEvent.OnMyAdsClick) },
                        onWalletClick = { onEvent(MenuEvent.OnWalletClick) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                when {
                    // The first true branch wins, so when both banner flags are set for a
                    // signed-in, ready state, only the business banner shows. Example:
                    // business=true, recommendation=true, authenticated, ready shows
                    // BusinessBanner only. If the state is not ready, neither banner shows and the
                    // else spacer keeps the gap.
                    state.showBusinessBanner &&
                        state.isAuthenticated &&
                        state.menuAuthenticatedBannerSelectionReady -> {
                        BusinessBanner(
                            imageRes = state.businessBannerImage,
                            onClick = { onEvent(MenuEvent.OnBusinessBannerClick) },
                            onClose = { onEvent(MenuEvent.OnBusinessBannerDismiss) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                        )
                    }
                    state.showRecommendationBanner &&
                        state.isAuthenticated &&
                        state.menuAuthenticatedBannerSelectionReady -> {
                        RecommendationBanner(
                            onClick = { onEvent(MenuEvent.OnRecommendationBannerClick) },
                            onDismiss = { onEvent(MenuEvent.OnRecommendationBannerDismiss) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                        )
                    }
                    else -> Spacer(modifier = Modifier.height(Dimens.size2x))
                }

                // The trailing spacer is added only with the row, so hiding it leaves no extra
                // gap.
                if (state.showPropertyValuation) {
                    PropertyValuationRow(
                        onClick = { onEvent(MenuEvent.OnHomeEvaluationClick) }
                    )
                    Spacer(modifier = Modifier.height(Dimens.size2x))
                }

                // LOG_OUT never reaches onEvent directly; it opens the confirmation dialog, and
                // every other item is sent as OnMenuItemClick.
                MenuItemsBlock(
                    items = state.menu,
                    reviewsCount = if (state.pendingReviewsCount > 0) {
                        state.pendingReviewsCount.toString()
                    } else {
                        stringResource(R.string.profile_reviews_menu_badge_new)
                    },
                    onItemClick = { item ->
                        if (item == MenuItem.LOG_OUT) logoutDialogState.show() else onEvent(MenuEvent.OnMenuItemClick(item))
                    }
                )

                // This guest-only copy and the signed-in branch above need opposite values of
                // isAuthenticated, so the recommendation banner never appears twice.
                if (state.showRecommendationBanner && !state.isAuthenticated) {
                    RecommendationBanner(
                        onClick = { onEvent(MenuEvent.OnRecommendationBannerClick) },
                        onDismiss = { onEvent(MenuEvent.OnRecommendationBannerDismiss) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                    )
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                }

                // Bottom space so the last item is not flush with the end of the scroll area.
                Spacer(modifier = Modifier.height(Dimens.size6x))
            }

            // Placed in the Box after the Column, outside the scrolling content, so scrolling does
            // not move it. Dismissing it only hides it and sends no event.
            StateDialog(
                state = logoutDialogState,
                onDismiss = { logoutDialogState.hide() }
            ) {
                // Confirm sends ClearCredentials before hiding the dialog. The secondary button
                // cancels and only hides it.
                DefaultInfoDialogView(
                    title = stringResource(R.string.settings_logout),
                    message = stringResource(R.string.profile_fragment_logout_message),
                    buttonTextRes = R.string.logout_short,
                    onButtonClick = {
                        onEvent(MenuEvent.ClearCredentials)
                        logoutDialogState.hide()
                    },
                    secondaryButtonTextRes = R.string.cancel,
                    onSecondaryButtonClick = { logoutDialogState.hide() }
                )
            }
        }
    }
}
