/*
 * Renders a screen where the user marks negative reasons for an advert, optionally writes a
 * comment and submits a review. The stateful entry point collects UI state from a Hilt-provided
 * view model and hands it, together with the model's event handler, to a stateless overload. Each
 * user action (back, reason toggle, comment edit, submit) goes back only as a NegativeReasonEvent,
 * so the composables keep no selection or text of their own. The stateless overload shows a
 * spinner, the reason content or an error message, and the private content composable lays out the
 * reason card and the comment card.
 */
package com.syverix.advert.review.presentation.screen.negativereason

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.syverix.advert.review.R
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.AdvertCardCompact
import com.syverix.advert.review.presentation.component.CommentSection
import com.syverix.advert.review.presentation.component.ReasonChipsGroup
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getSurfacePrimary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.reviewpromo.GiveawayPromoHint
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

@Composable
fun NegativeReasonScreen(
    model: NegativeReasonViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen whenever the view model emits a new
    // NegativeReasonState.
    val state by model.provideUIState().collectAsState()
    NegativeReasonScreen(state = state, onEvent = model::handleEvent)
}

/**
 * Everything comes from state and goes out through onEvent, so this overload can run with a fixed
 * state and a recording lambda.
 */
@Composable
fun NegativeReasonScreen(
    state: NegativeReasonState,
    onEvent: (NegativeReasonEvent) -> Unit,
) {
    // Remembered so the same host survives recompositions; a fresh host on each pass would lose a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // System back is sent as the same BackEvent as the top bar's back arrow, so the view model
    // decides what leaving the screen means.
    BackHandler { onEvent(NegativeReasonEvent.BackEvent) }
    // Keyed on the error text, so the effect restarts only when the message changes; the same
    // message emitted twice in a row is not shown again, and null shows nothing.
    LaunchedEffect(state.error) {
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }

    // The top bar exists only once advert is non-null; until then the scaffold has no top bar at
    // all.
    Scaffold(
        topBar = {
            state.advert?.let { advert ->
                AdvertCardCompact(
                    advert = advert,
                    showReviewHint = true,
                    onBackClick = { onEvent(NegativeReasonEvent.BackEvent) },
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.getBackgroundPrimary())
                        .statusBarsPadding(),
                )
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .background(MaterialTheme.colorScheme.getSurfacePrimary())
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size8x,
                    ),
            ) {
                // Enablement comes only from state.canSubmit; the screen does not check the
                // selection or comment itself.
                ActionButton(
                    text = stringResource(R.string.action_submit_review),
                    enabled = state.canSubmit,
                    onClick = { onEvent(NegativeReasonEvent.SubmitReviewEvent) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.getBackgroundSecondary())
                .padding(innerPadding)
                .testTag("negative_reason_screen"),
        ) {
            // Order matters: loading wins even if a reasonsBlock is already present, content needs
            // a non-null reasonsBlock, and any other state falls through to the message.
            when {
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

                // Only reasonsBlock is checked here; commentBlock may still be null and is handled
                // inside the content.
                state.reasonsBlock != null -> NegativeReasonContent(
                    state = state,
                    onReasonToggled = { onEvent(NegativeReasonEvent.ReasonToggledEvent(it)) },
                    onCommentChanged = { onEvent(NegativeReasonEvent.CommentChangedEvent(it)) },
                )

                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Falls back to the generic load-failure text when error is null, for example
                    // when loading finished without a reasonsBlock; a non-null error appears both
                    // here and in the snackbar.
                    Text(
                        text = state.error ?: stringResource(R.string.error_failed_to_load),
                        modifier = Modifier.padding(horizontal = 32.dp),
                        color = Color(0xFF757575),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the reason card and the comment card in one scrolling column, passing toggles and text
 * edits up unchanged.
 */
@Composable
private fun NegativeReasonContent(
    state: NegativeReasonState,
    onReasonToggled: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    // The whole column scrolls, so a long chip list plus the comment card stays reachable above
    // the fixed bottom bar.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(Dimens.size2x))

        // The caller already checked reasonsBlock, but let gives a non-null block here without a
        // forced unwrap.
        state.reasonsBlock?.let { block ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.getBackgroundPrimary(),
                        shape = RoundedCornerShape(Dimens.size4x),
                    )
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
                    .padding(horizontal = Dimens.size4x),
            ) {
                Text(
                    text = block.title,
                    modifier = Modifier.testTag("negative_reason_title"),
                    color = MaterialTheme.colorScheme.getTextPrimary(),
                    style = MaterialTheme.appTypography.h4.bold,
                )
                Spacer(Modifier.height(Dimens.size1x))
                Text(
                    text = block.subtitle,
                    color = MaterialTheme.colorScheme.getTextSecondary(),
                    style = MaterialTheme.appTypography.body2,
                )
                Spacer(Modifier.height(Dimens.size3x))
                // Selection is read from state.selectedReasonIds; a toggle only sends the id
                // upward, so a chip changes only after the view model emits a new set.
                ReasonChipsGroup(
                    options = block.options,
                    selectedIds = state.selectedReasonIds,
                    onToggle = onReasonToggled,
                )
            }
        }

        Spacer(Modifier.height(Dimens.size2x))

        // When commentBlock is null the whole comment card, including the promo hint, is left out.
        state.commentBlock?.let { block ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.getBackgroundPrimary(),
                        shape = RoundedCornerShape(Dimens.size4x),
                    )
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x),
            ) {
                // Controlled field: it shows state.comment and sends each edit as
                // CommentChangedEvent, so the text changes only if the view model writes it back
                // into the state.
                CommentSection(
                    title = block.title,
                    subtitle = block.subtitle,
                    value = state.comment,
                    onValueChange = onCommentChanged,
                    placeholder = block.placeholder,
                )
                // The hint sits inside the comment card, so it is shown only when both promoHint
                // and commentBlock are non-null.
                state.promoHint?.let {
                    GiveawayPromoHint(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.size3x),
                    )
                }
            }
        }

        // Extra space at the end keeps the last card from sitting flush against the scaffold's
        // bottom padding when scrolled to the end.
        Spacer(Modifier.height(24.dp))
    }
}
