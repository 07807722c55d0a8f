/*
 * Shows a full-width credit button only when the state marks credit as available; otherwise it
 * draws nothing. The isZeelme flag picks the button's icon and decides whether the monthly-payment
 * line can appear. A click sends an OnCreditClick event with the credit URL and that flag to the
 * caller. The caller also supplies the enabled flag.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit
import com.syverix.icons.resources.ic_zeelme
import com.syverix.palette.textPrimary
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography

@Composable
internal fun CreditButtonBlock(
    state: CreditButtonState,
    enabled: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    // When isCreditAvailable is false, nothing is emitted at all, so no padding and no test tag
    // are left on screen.
    if (state.isCreditAvailable) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("advert_detail_credit_button")
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = state.title,
                color = MaterialTheme.colorScheme.zeelmeButtonBackground,
                contentColor = textWhiteApplied,
                iconResource = if (state.isZeelme) {
                    Res.drawable.ic_zeelme
                } else {
                    Res.drawable.ic_credit
                },
                onClick = {
                    onEvent(AdvertDetailEvent.OnCreditClick(state.creditUrl, state.isZeelme))
                },
                enabled = enabled,
            )
            // The payment line needs both conditions. For example, isZeelme false with an empty
            // monthlyPayment shows only the button, and isZeelme true hides the line whatever its
            // value. The enabled flag affects only the button, never this text.
            if (!state.isZeelme && state.monthlyPayment.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = state.monthlyPayment,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }
    }
}
