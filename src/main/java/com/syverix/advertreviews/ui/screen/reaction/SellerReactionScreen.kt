/*
 * Builds the form where a seller writes either a reply or a complaint, chosen by the ReactionType
 * in state. SellerReactionPage gets a view model, collects its state and listens to its navigation
 * effects. It shows ShowError effects as alert snackbars and passes every other effect to
 * onNavigate. SellerReactionScreen holds no state of its own: it draws the given state and reports
 * back, text edits and send as SellerReactionEvent values through onEvent. The page creates the
 * snackbar state and hands it down, so the effect handler and the host on screen share one
 * instance.
 */
package com.syverix.advertreviews.ui.screen.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.ui.PlatformBackHandler
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reaction_back
import com.syverix.advertreviews.ui.resources.reaction_complaint_placeholder
import com.syverix.advertreviews.ui.resources.reaction_complaint_subtitle
import com.syverix.advertreviews.ui.resources.reaction_complaint_title
import com.syverix.advertreviews.ui.resources.reaction_connection_error
import com.syverix.advertreviews.ui.resources.reaction_reply_placeholder
import com.syverix.advertreviews.ui.resources.reaction_reply_subtitle
import com.syverix.advertreviews.ui.resources.reaction_reply_title
import com.syverix.advertreviews.ui.resources.reaction_send
import com.syverix.advertreviews.ui.resources.reaction_too_long
import com.syverix.advertreviews.ui.screen.components.ReviewsHeader
import com.syverix.advertreviews.ui.screen.components.ReviewsTopBar
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.snackbar.AppSnackbarData
import com.syverix.designsystem.components.snackbar.AppSnackbarHost
import com.syverix.designsystem.components.snackbar.AppSnackbarRole
import com.syverix.designsystem.components.snackbar.AppSnackbarState
import com.syverix.designsystem.components.snackbar.rememberAppSnackbarState
import com.syverix.designsystem.components.textarea.AppTextarea
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * Height bounds for the text area: it starts at 252 dp and grows with its content up to 320 dp.
 */
private val TEXT_AREA_MIN_HEIGHT = 252.dp
private val TEXT_AREA_MAX_HEIGHT = 320.dp

@Composable
internal fun SellerReactionPage(
    viewModelFactory: (Int, ReactionType, Int) -> SellerReactionViewModel,
    sellerId: Int,
    type: ReactionType,
    advertId: Int,
    header: ReviewsHeader?,
    sellerName: String,
    onNavigate: (SellerReactionEffect) -> Unit,
) {
    // The key holds only sellerId, so type and advertId are read just when the model is first
    // created. A later call for the same seller in the same store gets the existing model with its
    // first type and advertId.
    val viewModel = viewModel(
        key = "seller_reaction_$sellerId",
        initializer = { viewModelFactory(sellerId, type, advertId) },
    )
    val state by viewModel.provideUIState().collectAsState()
    val snackbarState = rememberAppSnackbarState()
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val connectionError = stringResource(Res.string.reaction_connection_error)
    // Keyed on Unit, so the collector starts once while this page stays in composition and keeps
    // the onNavigate lambda captured at that time.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation {
            when (it) {
                is SellerReactionEffect.ShowError -> scope.launch {
                    snackbarState.show(
                        AppSnackbarData(
                            message = it.detail ?: connectionError,
                            role = AppSnackbarRole.Alert,
                        ),
                    )
                }

                else -> onNavigate(it)
            }
        }
    }
    SellerReactionScreen(
        state = state,
        header = header,
        sellerName = sellerName,
        onEvent = viewModel::onEvent,
        snackbarState = snackbarState,
    )
}

@Composable
internal fun SellerReactionScreen(
    state: SellerReactionState,
    header: ReviewsHeader?,
    sellerName: String,
    onEvent: (SellerReactionEvent) -> Unit,
    snackbarState: AppSnackbarState = rememberAppSnackbarState(),
    modifier: Modifier = Modifier,
) {
    // System back sends the same BackPressed event as the top bar's arrow, so both paths leave the
    // form the same way.
    PlatformBackHandler { onEvent(SellerReactionEvent.BackPressed) }
    // Any type other than REPLY gets the complaint texts.
    val isReply = state.type == ReactionType.REPLY
    val title = stringResource(
        if (isReply) Res.string.reaction_reply_title else Res.string.reaction_complaint_title,
    )
    val subtitle = if (isReply) {
        stringResource(Res.string.reaction_reply_subtitle)
    } else {
        // Only the complaint subtitle is formatted, with the seller name.
        stringResource(Res.string.reaction_complaint_subtitle, sellerName)
    }
    val placeholder = stringResource(
        if (isReply) Res.string.reaction_reply_placeholder else Res.string.reaction_complaint_placeholder,
    )
    // The over-limit message replaces any fieldError from state. With a limit of 500, the too-long
    // text is formatted with 500.
    val fieldError = if (state.isOverLimit) {
        stringResource(Res.string.reaction_too_long, state.textLimit)
    } else {
        state.fieldError
    }
    // The counter appears only for a positive limit. For example, 12 characters with a limit of
    // 500 give "12 / 500". A limit of 0 or less gives no counter and no maxLength below.
    val counter = if (state.textLimit > 0) {
        "${state.text.length} / ${state.textLimit}"
    } else {
        null
    }

    // Content insets are zero because the top bar adds status bar padding and the send button adds
    // keyboard and navigation bar padding itself, so no inset is counted twice.
    Scaffold(
        modifier = modifier.testTag("advert_reviews_reaction_form"),
        topBar = {
            ReviewsTopBar(
                header = header,
                onBackClick = { onEvent(SellerReactionEvent.BackPressed) },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .statusBarsPadding(),
                backDescription = stringResource(Res.string.reaction_back),
                testTag = "advert_reviews_reaction_form_back",
            )
        },
        bottomBar = {
            AppButton(
                text = stringResource(Res.string.reaction_send),
                onClick = { onEvent(SellerReactionEvent.Send) },
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size5x)
                    .testTag("advert_reviews_reaction_form_send"),
                size = ButtonSize.LG,
                isLoading = state.isSending,
                enabled = state.canSend,
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding comes after verticalScroll, so it applies inside the scrolled content
            // and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(all = Dimens.size4x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                horizontalAlignment = Alignment.Start,
            ) {
                Column {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.h3.medium,
                    )
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
                // Input is disabled while sending, so the text cannot change under a request in
                // progress. Without a positive limit, maxLength is null.
                AppTextarea(
                    value = state.text,
                    onValueChange = { onEvent(SellerReactionEvent.TextChanged(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("advert_reviews_reaction_form_input"),
                    placeholder = placeholder,
                    error = fieldError,
                    counter = counter,
                    maxLength = state.textLimit.takeIf { it > 0 },
                    enabled = !state.isSending,
                    minHeight = TEXT_AREA_MIN_HEIGHT,
                    maxHeight = TEXT_AREA_MAX_HEIGHT,
                    testTag = "advert_reviews_reaction_form_counter",
                )
            }
            // The host sits in the same Box as the form, inside the Scaffold's content padding, so
            // snackbars show at the bottom of the form and above the send button.
            AppSnackbarHost(
                state = snackbarState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Fixed sample header with no avatar URL.
 */
private val previewHeader = ReviewsHeader(
    title = "Alex",
    subtitle = "Professional plumber installations, repairs & full bathroom projects",
    avatarUrl = null,
)
