/*
 * Shows the report's empty state: a centred message fills the space above a bottom panel that
 * holds one full-width button. The screen keeps no state of its own, and its only output is the
 * NewEvaluationClicked event it passes to onEvent when the button is tapped.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.getAppTypography

/**
 * When the incoming height is bounded, the weighted Box takes all the height left after the button
 * panel is measured. The Column then fills that height and the panel sits at the bottom.
 */
@Composable
fun HomeEvaluationReportEmptyStateScreen(
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    Column {
        // Padding comes after background, so the 36dp horizontal inset narrows only the text while
        // the secondary background still spans the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.getBackgroundSecondary())
                .weight(1f)
                .padding(horizontal = 36.dp),
            contentAlignment = Alignment.Center,
        ) {
            // TextAlign.Center centres each line within the text's own width, while
            // contentAlignment centres the whole text block inside the Box.
            Text(
                text = stringResource(R.string.widget_home_evaluation_empty_state),
                style = MaterialTheme.getAppTypography().body1,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.getTextPrimary(),
            )
        }
        // Paints the secondary background behind the panel, so the inner Box's rounded corners
        // show that colour instead of whatever lies beneath.
        Box(modifier = Modifier.background(MaterialTheme.colorScheme.getBackgroundSecondary())) {
            // Clip comes before background, so the primary fill is cut to the rounded shape. The
            // bottom padding uses Dimens.size8x where the other three sides use size4x.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.size4x))
                    .background(MaterialTheme.colorScheme.getBackgroundPrimary())
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size8x,
                    ),
            ) {
                // Each tap sends NewEvaluationClicked through onEvent and does nothing else, so
                // repeated taps each send it again.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.widget_home_evaluation_new_valuation),
                    onClick = {
                        onEvent(HomeEvaluationReportEvent.NewEvaluationClicked)
                    }
                )
            }
        }
    }
}
