/*
 * Shows the paywall options as a modal bottom sheet, with one bordered row per service in the
 * order of the state list. User actions become events: dismissing the sheet sends Dismiss, and
 * tapping a row sends Select carrying that row's service. The sheet keeps no state of its own, so
 * everything it shows comes from the state passed in.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.component.PromotionServiceRow
import com.syverix.storybook.modal.AppModalBottomSheet
import com.aldenex.Dimens

@Composable
fun PaywallOptionsSheet(
    state: PaywallOptionsState,
    onEvent: (PaywallOptionsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppModalBottomSheet(
        onDismissRequest = { onEvent(PaywallOptionsEvent.Dismiss) },
        modifier = modifier,
    ) {
        PaywallOptionsContent(
            state = state,
            onSelect = { onEvent(PaywallOptionsEvent.Select(it)) },
        )
    }
}

@Composable
private fun PaywallOptionsContent(
    state: PaywallOptionsState,
    onSelect: (WalletService) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // With an empty options list, the column shows only its padding and the sheet opens with
        // no rows.
        state.options.forEach { svc ->
            PromotionServiceRow(
                service = svc,
                onClick = { onSelect(svc) },
                withBorder = true,
            )
        }
    }
}
