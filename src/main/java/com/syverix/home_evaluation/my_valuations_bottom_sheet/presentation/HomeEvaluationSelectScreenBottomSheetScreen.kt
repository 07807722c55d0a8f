/*
 * Draws the valuation choice sheet as a padded column with a top arrow, a titled header and two
 * stacked buttons. The screen holds no state of its own. It reads only count from the given
 * UiState and reports taps through onEvent, so the caller decides what each event leads to. The
 * primary button emits NewEvaluationClicked and the outlined button emits MyValuationsClicked.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.accentGraphite
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography

/**
 * The modifier applies only to the outer column. Every child builds its own fresh Modifier, so
 * sizing passed in by the caller does not reach them.
 */
@Composable
fun HomeEvaluationSelectScreenBottomSheetScreen(
    state: HomeEvaluationSelectScreenState.UiState,
    modifier: Modifier = Modifier,
    onEvent: (HomeEvaluationSelectScreenBottomSheetEvent) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModalTopArrow()
        ModalScreenHeader(title = stringResource(R.string.widget_home_evaluation_property_valuation))
        Spacer(modifier = Modifier.height(Dimens.size2x))
        // With fillMaxWidth, the button spans the width left inside the column's horizontal
        // padding of Dimens.size4x.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.widget_home_evaluation_new_valuation),
            onClick = { onEvent(HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked) }
        )
        Spacer(modifier = Modifier.height(Dimens.size3x))
        // The button has a 2 dp graphite border and zero content padding, so the inner column sets
        // the layout of the text. Its corner radius comes from com.aldenex.Dimens, not from the
        // storybook Dimens that sets the other sizes here.
        Button(
            onClick = {
                onEvent(
                    HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked
                )
            },
            modifier = Modifier.height(Dimens.buttonSize),
            shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.accentGraphite
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.widget_home_evaluation_my_valuations),
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                )
                // The count line is drawn only when count is non-null. With count 3, the formatted
                // reports string receives 3 as its argument. While count is null, the button shows
                // only its title.
                state.count?.let { count ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            R.string.widget_home_evaluation_reports_count,
                            count
                        ),
                        style = MaterialTheme.appTypography.body2,
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // This spacer adds Dimens.size6x of space below the outlined button, at the end of the
        // column.
        Spacer(modifier = Modifier.height(Dimens.size6x))
    }
}
