/*
 * Holds shared composable lambdas: shimmer placeholder rows and spacers meant as lazy list item
 * content, plus three ready-made WalletApplyScreen calls with fixed states and no-op callbacks.
 * The item lambdas use a LazyItemScope receiver so they can be passed straight to item or items
 * builders. The screen lambdas differ only in the state they pass: a loading state, a state from
 * mockWalletApplyState, and a loaded wallet with no ads. Because they are vals on an object, each
 * lambda is created once and reused by every caller.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.ui.component.ListingCardShimmer
import com.syverix.sellercabinet.ui.component.SortControlShimmer
import com.aldenex.Dimens

internal object ComposableSingletonsWalletApplyScreen {
    internal val sortControlShimmerItem: @Composable (LazyItemScope.() -> Unit) = {
        SortControlShimmer()
    }
    /**
     * The Int receives the item index; a divider is drawn under the card only for indices 0
     * through 3, so index 3 gets one and index 4 or higher does not.
     */
    internal val listingCardShimmerItem: @Composable (LazyItemScope.(Int) -> Unit) = {
        ListingCardShimmer()
        if (it < 4) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = Dimens.size4x),
                thickness = Dimens.size1dp,
                color = MaterialTheme.colorScheme.borderDefault,
            )
        }
    }
    internal val spacer4xItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(Dimens.size4x))
    }
    /**
     * Same height as spacer4xItem, but it also takes the full width the list offers.
     */
    internal val fillWidthSpacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size4x)
        )
    }

    /**
     * Only isLoading, serviceType and the texts are set, so the loading path is shown and every
     * other field keeps whatever default WalletApplyState declares.
     */
    val walletApplyScreenDefault: @Composable () -> Unit = {
        WalletApplyScreen(
            state = WalletApplyState(
                serviceType = "premium_top",
                isLoading = true,
                uiTexts = ScreenWalletApplyTexts(
                    title = "{service_name}",
                    buttonApply = "Apply {service_label}"
                )
            ),
            onBackClick = {},
            onApplyClick = {},
            onAdSelectChange = {},
            onSelectAllClick = {},
            onSortClick = {},
            onRetryClick = {}
        )
    }

    /**
     * Callbacks do nothing, so taps leave the screen unchanged; everything shown comes from
     * mockWalletApplyState().
     */
    val walletApplyScreenMock: @Composable () -> Unit = {
        WalletApplyScreen(
            state = mockWalletApplyState(),
            onBackClick = {},
            onApplyClick = {},
            onAdSelectChange = {},
            onSelectAllClick = {},
            onSortClick = {},
            onRetryClick = {}
        )
    }

    /**
     * Ads is emptyList(), so this state pairs a €285.00 wallet with the empty-list texts;
     * buttonApply carries an {n} token for the count while buttonApplyDisabled has none.
     */
    val walletApplyScreenWithWallet: @Composable () -> Unit = {
        WalletApplyScreen(
            state = WalletApplyState(
                serviceType = "premium_top",
                service = WalletService(
                    type = WalletServiceType.PREMIUM_TOP,
                    name = "VIP",
                    title = "Raise to VIP",
                    badgeColor = "#E80000"
                ),
                wallet = Wallet(
                    balance = 285.0,
                    balanceFormatted = "€285.00",
                    currency = "EUR"
                ),
                ads = emptyList(),
                uiTexts = ScreenWalletApplyTexts(
                    title = "{service_name}",
                    checkboxSelectAll = "Select all",
                    buttonApply = "Apply {service_label} to {n} ads",
                    buttonApplyDisabled = "Apply {service_label}",
                    emptyTitle = "No eligible ads",
                    emptySubtitle = "None of your ads are eligible for this service"
                )
            ),
            onBackClick = {},
            onApplyClick = {},
            onAdSelectChange = {},
            onSelectAllClick = {},
            onSortClick = {},
            onRetryClick = {}
        )
    }
}
