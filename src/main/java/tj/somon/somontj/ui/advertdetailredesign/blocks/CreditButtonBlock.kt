/*
 * Draws a full-width credit button, with an icon chosen by credit type, and an optional monthly
 * payment line beneath it. Pressing the button sends OnCreditClick, carrying the state's creditUrl
 * and creditType, to onEvent, and the caller decides what happens next. The enabled flag comes
 * from the caller rather than from the state, so the same state can be drawn as a disabled button.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcZeelme
import com.syverix.palette.textPrimary
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType

/**
 * Keeps no state of its own: everything it shows comes from state and enabled, and its only output
 * is the event passed to onEvent.
 */
@Composable
internal fun CreditButtonBlock(
    state: CreditButtonState,
    enabled: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ZEELME takes the Card24 IcZeelme vector, ALIF_FORM and ALIF share the ic_credit
        // drawable, and any other credit type passes null as the icon. vectorResource is itself
        // composable, so it is resolved here during composition.
        val leftIcon = when (state.creditType) {
            CreditType.ZEELME -> Card24.IcZeelme
            CreditType.ALIF_FORM, CreditType.ALIF -> ImageVector.vectorResource(R.drawable.ic_credit)
            else -> null
        }

        // The background is zeelmeButtonBackground for every credit type, not only for ZEELME.
        PrimaryButton(
            text = state.title,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.zeelmeButtonBackground,
            contentColor = textWhiteApplied,
            icon = leftIcon,
            onClick = {
                onEvent(
                    AdvertDetailRedesignEvent.OnCreditClick(
                        creditLink = state.creditUrl,

                        creditType = state.creditType
                    )
                )
            }
        )

        // An empty monthlyPayment skips the Text entirely, so no 8dp gap is left under the button.
        if (state.monthlyPayment.isNotEmpty()) {
            Text(
                text = state.monthlyPayment,
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}
