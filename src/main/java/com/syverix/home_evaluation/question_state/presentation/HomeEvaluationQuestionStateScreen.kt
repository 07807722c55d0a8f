/*
 * Renders one step of a home evaluation survey as a stateless Compose screen: it draws the UiState
 * it is given and reports each user action upward through onEvent instead of changing anything
 * itself. The header shows the question as its title with step progress and forwards back clicks,
 * the answer list sends AnswerSelected for the tapped answer, and the bottom button sends
 * NextButtonClicked while isNextButtonEnabled is true. A full-screen progress indicator driven by
 * isLoading sits over the rest. Selection lives in the caller's state, so the radio marks change
 * only when a new UiState comes back.
 */
package com.syverix.home_evaluation.question_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateEvent.AnswerSelected
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateEvent.BackButtonClicked
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateEvent.NextButtonClicked
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar

@Composable
fun HomeEvaluationQuestionStateScreen(
    state: HomeEvaluationQuestionState.UiState,
    onEvent: (HomeEvaluationQuestionStateEvent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HomeEvaluationHeader(
                model = HomeEvaluationHeaderStateModel(
                    subtitle = stringResource(R.string.widget_home_evaluation_survey_subtitle),
                    title = state.question,
                    step = state.step,
                    stepsCount = state.stepsCount,
                ),
                onBackClick = { onEvent(BackButtonClicked) }
            )
            // The list and the button share this Box, and the button aligns itself BottomCenter,
            // so it is placed over the bottom of the list area rather than laid out after it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn {
                    // Items are requested by count and read back by position, so the order of
                    // state.answers is the order shown.
                    items(state.answers.size) { index ->
                        Answer(state.answers[index], onEvent)
                    }
                }
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    text = stringResource(R.string.btn_next_step),
                    enabled = state.isNextButtonEnabled,
                    onClick = { onEvent(NextButtonClicked) }
                )
            }
        }
        // Declared last in the outer Box so it is drawn above the header, the list and the button.
        FullScreenCircularProgressBar(state.isLoading)
    }
}

@Composable
fun Answer(
    answer: HomeEvaluationAnswer,
    onEvent: (HomeEvaluationQuestionStateEvent) -> Unit,
) {
    // Modifier order matters here: clickable comes before the first padding, so the top gap is
    // part of the tap area. The clip and background follow that padding, so the rounded card
    // starts below the gap. The inner padding plus the extra end padding keep the text away from
    // the card's right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(AnswerSelected(answer)) }
            .padding(top = Dimens.size2x)
            .clip(shape = RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(Dimens.size4x)
            .padding(end = Dimens.size14x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The radio button and the whole row send the same AnswerSelected event for this answer,
        // so tapping either one has the same effect.
        AppRadioButton(
            modifier = Modifier.size(Dimens.size6x),
            selected = answer.isSelected,
            onClick = { onEvent(AnswerSelected(answer)) }
        )
        Text(
            text = answer.title,
            modifier = Modifier.padding(start = Dimens.size2x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )
    }
}
