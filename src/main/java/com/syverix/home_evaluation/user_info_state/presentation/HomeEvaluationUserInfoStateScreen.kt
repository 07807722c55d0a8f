/*
 * Renders the home-evaluation step that collects a full name, phone number and email under a
 * header showing the survey step and progress. The screen keeps no state of its own: every value,
 * error flag and the loading flag come from the UiState, and every click or keystroke goes out
 * through onEvent as a HomeEvaluationUserInfoStateEvent. Each field therefore shows what the
 * caller puts back into state, so typed text appears only after the event handler updates the
 * UiState. A full-screen progress overlay sits above the form while the state reports loading.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar

/**
 * Each text field is controlled. Its value is read from state and onValueChange only emits an
 * event. If the handler does not copy the new text into state, the field keeps showing the old
 * value.
 */
@Composable
internal fun HomeEvaluationUserInfoStateScreen(
    state: HomeEvaluationUserInfoState.UiState,
    onEvent: (event: HomeEvaluationUserInfoStateEvent) -> Unit,
) {
    // The outer Box stacks its children. The progress bar is declared after the Column, so it is
    // drawn over the whole form, header included.
    Box(
        Modifier
            .background(color = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Column {
            // The header gets title, step and stepCount straight from state. Its back click is
            // reported as BackButtonClicked rather than handled here.
            HomeEvaluationHeader(
                model = HomeEvaluationHeaderStateModel(
                    subtitle = stringResource(R.string.widget_home_evaluation_survey_subtitle),
                    title = state.title,
                    step = state.step,
                    stepsCount = state.stepCount
                ),
                onBackClick = {
                    onEvent(HomeEvaluationUserInfoStateEvent.BackButtonClicked)
                }
            )
            // The list and the button are both children of this Box. The button, aligned to the
            // bottom, is therefore drawn over the lower part of the list area instead of being
            // placed below it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x)
            ) {
                LazyColumn {
                    item {
                        // The required-field error shows only when the name is empty and
                        // showValidationError is set. For example, "" with the flag true shows the
                        // error, while "A" with the flag true does not. No other format check is
                        // made here.
                        AppTextField(
                            modifier = Modifier
                                .padding(top = Dimens.size2x),
                            value = state.fullName,
                            hint = stringResource(R.string.widget_home_evaluation_full_name),
                            maxLines = 1,
                            errorText = stringResource(R.string.widget_home_evaluation_required_field),
                            isError = state.fullName.isEmpty() && state.showValidationError,
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = {
                                onEvent(HomeEvaluationUserInfoStateEvent.NameChanged(it))
                            }
                        )
                    }
                    item {
                        // The same empty-and-flag rule applies to the phone field.
                        // KeyboardType.Phone only changes the on-screen keyboard and does not
                        // restrict what text is accepted.
                        AppTextField(
                            modifier = Modifier
                                .padding(top = Dimens.size2x),
                            value = state.phone,
                            hint = stringResource(R.string.widget_home_evaluation_phone),
                            maxLines = 1,
                            errorText = stringResource(R.string.widget_home_evaluation_required_field),
                            keyboardType = KeyboardType.Phone,
                            isError = state.phone.isEmpty() && state.showValidationError,
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = {
                                onEvent(HomeEvaluationUserInfoStateEvent.PhoneChanged(it))
                            }
                        )
                    }
                    item {
                        // Because && binds tighter than ||, this reads as message != null ||
                        // (empty && showValidationError). A non-null emailValidationMessage shows
                        // an error even when showValidationError is false. The error text uses
                        // that message when present and otherwise falls back to the required-field
                        // string.
                        AppTextField(
                            modifier = Modifier
                                .padding(top = Dimens.size2x),
                            value = state.email,
                            hint = stringResource(R.string.widget_home_evaluation_email),
                            maxLines = 1,
                            errorText = state.emailValidationMessage
                                ?: stringResource(R.string.widget_home_evaluation_required_field),
                            isError = state.emailValidationMessage != null || state.email.isEmpty() && state.showValidationError,
                            verticalPadding = Dimens.size3x,
                            horizontalPadding = Dimens.size4x,
                            onValueChange = {
                                onEvent(HomeEvaluationUserInfoStateEvent.EmailChanged(it))
                            }
                        )
                    }
                }
                // The button is left enabled here. A click only emits SendDataButtonClicked, so
                // any decision to validate or send belongs to whoever handles the event.
                DoMagicButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    onClick = { onEvent(HomeEvaluationUserInfoStateEvent.SendDataButtonClicked) }
                )
            }
        }
        // The overlay follows state.isLoading and covers the form while it is true.
        FullScreenCircularProgressBar(
            show = state.isLoading
        )
    }
}

/**
 * The caller's modifier comes first, so alignment such as BottomCenter applies before the fixed
 * full width and height. The clip comes before paint, so the gradient image is cut to the rounded
 * corners. The button color is Transparent so that the painted gradient shows through behind the
 * white text and icon.
 */
@Composable
fun DoMagicButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) = PrimaryButton(
    modifier = modifier
        .fillMaxWidth()
        .height(Dimens.buttonSize)
        .clip(RoundedCornerShape(size = Dimens.size3x))
        .paint(
            painter = painterResource(id = R.drawable.home_evaluation_gradient_background),
            contentScale = ContentScale.FillBounds
        ),
    enabled = enabled,
    text = stringResource(id = R.string.widget_home_evaluation_do_magic),
    icon = ImageVector.vectorResource(id = R.drawable.ic_magic),
    color = Color.Transparent,
    contentColor = Color.White,
    onClick = onClick
)
