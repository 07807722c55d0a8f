/*
 * Shows a review rating form driven entirely by one RatingState and reports every user action as a
 * RatingEvent. The ViewModel-bound RatingScreen collects state from the model and passes it,
 * together with the model's handleEvent, to the stateless RatingScreen overload. That overload
 * builds a Scaffold with an advert card on top, a submit button at the bottom and a body that
 * chooses between a spinner, the form and a message. RatingContent stacks up to three optional
 * panels, each drawn only when its block in the state is non-null. Because no input is stored
 * locally, typed text and selections appear only after the event returns as a new state.
 */
package com.syverix.advert.review.presentation.screen.rating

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
import com.syverix.advert.review.presentation.component.AdvertCardCompact
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.advert.review.presentation.component.CommentSection
import com.syverix.advert.review.presentation.component.RatingStars
import com.syverix.advert.review.presentation.component.ReasonChipsGroup
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.reviewpromo.GiveawayPromoHint
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

/**
 * The default hiltViewModel() supplies the model; with(model) lets ::handleEvent bind to that
 * instance, so each event goes straight to the model.
 */
@Composable
fun RatingScreen(
    model: RatingViewModel = hiltViewModel()
) = with(model) {
    // Reading .value inside composition subscribes this function to the flow, so every new state
    // emission recomposes it and is passed down to the stateless overload.
    val state = provideUIState().collectAsState().value
    RatingScreen(state = state, onEvent = ::handleEvent)
}

/**
 * Scrolls as one column, so a long reasons list and the comment field share a single scroll
 * position. Every value shown comes from state, and changes leave only through the three
 * callbacks.
 */
@Composable
fun RatingContent(
    state: RatingState,
    onRatingSelected: (Int) -> Unit,
    onReasonToggled: (String) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Unlike the other two panels, which round all four corners, this panel rounds only its
        // bottom corners (the top ones are 0.dp).
        state.ratingBlock?.let { ratingBlock ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = Dimens.size4x,
                            bottomStart = Dimens.size4x,
                        )
                    )
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size4x, bottom = Dimens.size4x),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = ratingBlock.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h3.bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("rating_title"),
                )
                Text(
                    text = ratingBlock.subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 24.dp),
                )
                // The selected value comes from state.selectedRating rather than from ratingBlock,
                // so the stars show whatever the model last accepted.
                RatingStars(
                    selectedRating = state.selectedRating,
                    onRatingSelected = onRatingSelected,
                    modifier = Modifier.testTag("rating_stars"),
                )
                // The same promoHint is also read inside the comment panel. Each placement depends
                // only on its own panel being present.
                state.promoHint?.let { promoHint ->
                    Spacer(Modifier.height(Dimens.size3x))
                    GiveawayPromoHint(promoHint)
                }
            }
        }

        // This Spacer sits outside the let, so it is drawn even when a panel is null. For example,
        // with only the comment block present, two size2x gaps stack above it.
        Spacer(Modifier.height(Dimens.size2x))

        // Chips are marked selected by matching state.selectedReasonIds. onToggle passes a reason
        // id string, and whether that id is added or removed is decided by the event handler.
        state.activeReasonsBlock?.let { reasonsBlock ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(Dimens.size4x),
                    )
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
                    .padding(horizontal = Dimens.size4x)
            ) {
                Text(
                    text = reasonsBlock.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h4.bold,
                )
                Spacer(Modifier.height(Dimens.size1x))
                Text(
                    text = reasonsBlock.subtitle,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )
                Spacer(Modifier.height(Dimens.size3x))
                ReasonChipsGroup(
                    options = reasonsBlock.options,
                    selectedIds = state.selectedReasonIds,
                    onToggle = onReasonToggled
                )
            }
        }

        Spacer(Modifier.height(Dimens.size2x))

        // The comment field is controlled: value is state.comment, so each keystroke must come
        // back through a CommentChangedEvent before it is displayed.
        state.commentBlock?.let { comment ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(Dimens.size4x)
                    )
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size2x, bottom = Dimens.size4x)
            ) {
                CommentSection(
                    title = comment.title,
                    subtitle = comment.subtitle,
                    value = state.comment,
                    onValueChange = onCommentChanged,
                    placeholder = comment.placeholder
                )
                state.promoHint?.let { promoHint ->
                    GiveawayPromoHint(
                        text = promoHint,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.size3x),
                    )
                }
            }
        }

        // Fixed trailing gap below the last panel, so its rounded bottom edge does not sit flush
        // with the end of the scroll area.
        Spacer(Modifier.height(24.dp))
    }
}


/**
 * Stateless overload: all input arrives through state and all output leaves through onEvent. The
 * test tags set here and in RatingContent identify the screen, loading, title and stars nodes.
 */
@Composable
fun RatingScreen(
    state: RatingState,
    onEvent: (RatingEvent) -> Unit
) {
    // remember keeps one host across recompositions; a fresh host on each pass would drop the
    // snackbar currently being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    // The system back gesture sends the same BackEvent as the top bar's back click, so one handler
    // decides what back does.
    BackHandler {
        onEvent(RatingEvent.BackEvent)
    }
    // Keyed on the error value, so the effect restarts only when the message changes. The same
    // message arriving twice in a row is not shown again, and a key change cancels the previous
    // showSnackbar call.
    LaunchedEffect(state.error) {
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }
    // The top bar is drawn only when state.advert is non-null. Otherwise the Scaffold gets no top
    // content and the body starts at the top.
    Scaffold(
        topBar = {
            state.advert?.let { advertInfo ->
                AdvertCardCompact(
                    advert = advertInfo,
                    showReviewHint = true,
                    onBackClick = {
                        onEvent(RatingEvent.BackEvent)
                    },
                    modifier = Modifier
                        .background(color = MaterialTheme.colorScheme.backgroundPrimary)
                        .statusBarsPadding()
                )
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .background(
                        color = MaterialTheme.colorScheme.surfacePrimary,
                    )
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size8x
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Enablement comes solely from state.canSubmit. Because the enclosing Box applies
                // imePadding, the button moves above the keyboard while the comment field is being
                // edited.
                ActionButton(
                    text = stringResource(R.string.action_submit_review),
                    enabled = state.canSubmit,
                    onClick = {
                        onEvent(RatingEvent.SubmitReviewEvent)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.backgroundSecondary)
                .padding(padding)
                .testTag("rating_screen"),
            contentAlignment = Alignment.TopStart
        ) {
            // Branch order matters: isLoading is checked first, so a loading state that still
            // carries a ratingBlock shows only the spinner. For example, isLoading=false with
            // ratingBlock=null and error=null falls through to the message branch.
            when {
                state.isLoading -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("rating_loading"),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }

                // Each lambda wraps the raw Int or String from RatingContent into its typed event
                // before forwarding it, which keeps RatingContent free of RatingEvent.
                state.ratingBlock != null -> RatingContent(
                    state = state,
                    onRatingSelected = { onEvent(RatingEvent.RatingSelectedEvent(it)) },
                    onReasonToggled = { onEvent(RatingEvent.ReasonToggledEvent(it)) },
                    onCommentChanged = { onEvent(RatingEvent.CommentChangedEvent(it)) }
                )

                else -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A non-null error is shown here and also as a snackbar by the effect above.
                    // With no error, the fallback is the error_failed_to_load resource string.
                    Text(
                        text = state.error ?: stringResource(R.string.error_failed_to_load),
                        color = Color(0xFF757575),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }
        }
    }


}
