/*
 * Draws one row with a small switch, a two-part consent label and an optional fixed-size image.
 * The caller owns the checked value and receives switch changes through onCheckedChange. Taps on
 * the label go to onClick, throttled so that at most one tap is passed on within any 500 ms
 * window, measured from the last tap that was accepted. lastClickTime is held in remembered state
 * so the window survives recomposition.
 */
package com.syverix.home_evaluation.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.designsystem.components.switch_.AppSwitch
import com.syverix.designsystem.components.switch_.AppSwitchSize
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.currentTimeMillis
import com.aldenex.compose.noRippleClickable

import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation

@Composable
fun HomeEvaluationConsent(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    showTrustedExpertsIcon: Boolean = false,
    isSwitchInteractive: Boolean = true,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Starts at 0, so the first tap passes whenever currentTimeMillis reads at least 500.
    var lastClickTime by remember { mutableStateOf(0L) }

    // достаём последний кликнутый, проверяем, нужно блочить или нет

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When isSwitchInteractive is false, the switch gets a null callback, so changes are never
        // reported. It still shows the caller's checked value.
        AppSwitch(
            checked = checked,
            onCheckedChange = if (isSwitchInteractive) onCheckedChange else null,
            size = AppSwitchSize.Sm,
        )

        Text(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .weight(1f)
                .noRippleClickable {
                    val now = currentTimeMillis()
                    // Example: if the last accepted tap was at 1000, a tap at 1400 is dropped
                    // because 400 is less than 500. A tap at 1500 passes and moves lastClickTime
                    // to 1500. Dropped taps leave the timestamp unchanged.
                    if (now - lastClickTime >= 500) {
                        lastClickTime = now
                        onClick()
                    }
                },
            text = buildAnnotatedString {
                append(stringResource(id = R.string.widget_home_evaluation_consent_first_part))
                // Keeps the plain part and the highlighted part from running together.
                append(" ")
                // Only the second string gets this colour. The first part keeps the textPrimary
                // colour set on the Text.
                withStyle(SpanStyle(color = LineAdWidgetHomeEvaluation.HOME_EVALUATION_COLOR)) { append(stringResource(id = R.string.widget_home_evaluation_consent_highlighted_part)) }
            },
            style = MaterialTheme.appTypography.body1.medium,
            color = MaterialTheme.colorScheme.textPrimary,
        )

        // The image has a null contentDescription, so it is treated as decorative. It takes fixed
        // space after the label, which is weighted to fill the rest of the row.
        if (showTrustedExpertsIcon) {
            Image(
                painter = painterResource(id = R.drawable.ic_trusted_experts_consent),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.size4x)
                    .width(64.dp)
                    .height(73.dp)
            )
        }
    }
}
