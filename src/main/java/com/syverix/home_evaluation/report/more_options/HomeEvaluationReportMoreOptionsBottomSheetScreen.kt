/*
 * Renders the body of the more-options bottom sheet as a top-aligned column: a drag arrow, a
 * full-width new-valuation button, an outlined button that sends the delete event, and an optional
 * consent row. The screen holds no state of its own. Each interaction becomes one
 * HomeEvaluationReportMoreOptionsBottomSheetEvent passed to onEvent, and the caller acts on it and
 * supplies a new type or progress flag. Both the consent row's visibility and its checked state
 * come from type. Its switch is locked while isUpdatingConsentInProgress is true.
 */
package com.syverix.home_evaluation.report.more_options

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.consent.HomeEvaluationConsent
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.ModalTopArrow

/**
 * With the default flags, the trusted-experts icon is shown and the consent switch accepts input;
 * callers set the flags to hide the icon or to freeze the switch during an update.
 */
@Composable
fun HomeEvaluationReportMoreOptionsBottomSheetScreen(
    modifier: Modifier = Modifier,
    type: HomeEvaluationConsentType,
    hideExperts: Boolean = false,
    isUpdatingConsentInProgress: Boolean = false,
    onEvent: (HomeEvaluationReportMoreOptionsBottomSheetEvent) -> Unit
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = Dimens.size4x
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModalTopArrow()
        Spacer(
            modifier = Modifier.height(Dimens.size6x)
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                R.string.widget_home_evaluation_new_valuation
            ),
            enabled = true,
            onClick = { onEvent(HomeEvaluationReportMoreOptionsBottomSheetEvent.NewEvaluationClickedMoreOptions) }
        )
        Spacer(
            modifier = Modifier.height(Dimens.size3x)
        )
        Button(
            onClick = { onEvent(HomeEvaluationReportMoreOptionsBottomSheetEvent.DeleteClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonSize)
                .background(
                    MaterialTheme.colorScheme.backgroundPrimary
                ),
            shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.accentGraphite
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
        }
        // DO_NOT_SHOW removes the consent row entirely, so in that case neither
        // TrustedExpertsClicked nor either consent event can be sent from this sheet.
        if (type != HomeEvaluationConsentType.DO_NOT_SHOW) {
            // Only GIVEN renders the switch as on; any other type that reaches this branch renders
            // it as off.
            HomeEvaluationConsent(
                modifier = Modifier.padding(vertical = Dimens.size4x),
                checked = type == HomeEvaluationConsentType.GIVEN,
                showTrustedExpertsIcon = !hideExperts,
                isSwitchInteractive = !isUpdatingConsentInProgress,
                onClick = { onEvent(HomeEvaluationReportMoreOptionsBottomSheetEvent.TrustedExpertsClicked) },
                onCheckedChange = { checked ->
                    when (checked) {
                        // The switch reports the value the user asks for: on sends ConsentGiven
                        // and off sends ConsentRevoked. Because checked is derived from type, the
                        // shown state follows the type the caller passes back, not the tap itself.
                        true -> {
                            onEvent(HomeEvaluationReportMoreOptionsBottomSheetEvent.ConsentGiven)
                        }

                        false -> {
                            onEvent(HomeEvaluationReportMoreOptionsBottomSheetEvent.ConsentRevoked)
                        }

                    }
                }
            )
        }
        // Bottom spacing keeps the last item off the lower edge of the sheet.
        Spacer(
            modifier = Modifier.height(Dimens.size8x)
        )
    }
}
