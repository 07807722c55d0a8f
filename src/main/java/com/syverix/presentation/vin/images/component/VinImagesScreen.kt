/*
 * Draws a two-slot photo screen with Jetpack Compose: a toolbar, a front image card, a back image
 * card and a bottom button stack. Data flows one way: every value comes from
 * VinImagesState.UiState, and user actions go back up as VinImagesEvent values through onEvent, or
 * through the onNext, onSkip and onBack callbacks. Each card turns its loading, error and URI
 * flags into one AppImageCardState using a fixed priority. The Next button depends on both slots
 * together.
 */
package com.syverix.presentation.vin.images.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.image.AppImageCard
import com.syverix.designsystem.components.image.AppImageCardState
import com.syverix.designsystem.components.image.ImageCardAction
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icAdd
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.arrowsandactions.icRefresh1
import com.syverix.presentation.vin.images.VinImagesEvent
import com.syverix.presentation.vin.images.VinImagesState
import com.syverix.storybook.components.AppToolbar
import com.aldenex.Dimens

@Composable
fun VinImagesScreen(
    state: VinImagesState.UiState,
    onEvent: (VinImagesEvent) -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit,
) {
    // Runs on every composition and passes the current system dark-mode flag, so the bar styling
    // follows theme changes.
    ConfigureSystemBars(isDark = isSystemInDarkTheme())

    // A Box is used so the action block can be pinned to the bottom edge. It is drawn over the
    // column rather than placed after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DsTheme.colors.background.primary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppToolbar(
                title = state.actionBarTitle,
                icon = ArrowsAndActions24.icArrowBackShort,
                backgroundColor = DsTheme.colors.background.primary,
                titleColor = DsTheme.colors.textAndIcon.primary,
                iconColor = DsTheme.colors.textAndIcon.primary,
                onBackClick = { onBack() }
            )

            VinImageCard(
                uri = state.frontImage,
                isLoading = state.frontImageLoading,
                isError = state.frontError,
                label = state.frontLabel,
                loadingTitle = state.loadingTitle,
                errorTitle = state.errorTitle,
                isFront = true,
                onEvent = onEvent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DsTheme.spacing.stack.sm),
            )

            // Same wiring as the front card, except isFront is false, so its events target the
            // back slot. The extra top padding separates it from the front card.
            VinImageCard(
                uri = state.backImage,
                isLoading = state.backImageLoading,
                isError = state.backError,
                label = state.backLabel,
                loadingTitle = state.loadingTitle,
                errorTitle = state.errorTitle,
                isFront = false,
                onEvent = onEvent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.size3x)
                    .padding(horizontal = DsTheme.spacing.stack.sm)
            )
        }
        // Either slot loading counts as loading. For example, a loaded front image with the back
        // still uploading keeps Next disabled.
        VinActionBlock(
            frontImage = state.frontImage,
            backImage = state.backImage,
            isLoading = state.frontImageLoading || state.backImageLoading,
            onNext = onNext,
            onSkip = onSkip,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        )
    }
}

/**
 * Shows a card's caption with a check icon in front of it. The icon has no content description, so
 * screen readers announce only the text.
 */
@Composable
fun VinCardLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size6x),
            tint = DsTheme.colors.textAndIcon.primary,
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = Dimens.size2x),
            color = DsTheme.colors.textAndIcon.primary,
            style = DsTheme.typography.body1
        )
    }
}

/**
 * Maps one slot's flags to a card state and sends this slot's add, delete and retry events.
 * isFront tells the event handler which slot the event is for.
 */
@Composable
internal fun VinImageCard(
    uri: Uri?,
    isLoading: Boolean,
    isError: Boolean,
    label: String,
    loadingTitle: String,
    errorTitle: String,
    isFront: Boolean,
    onEvent: (VinImagesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first matching branch wins: loading, then error, then a present URI, then empty. So
    // isLoading and isError both true shows Loading, and an error with a non-null URI shows Error,
    // not the image.
    val state = when {
        isLoading -> AppImageCardState.Loading(loadingTitle)
        isError -> AppImageCardState.Error(errorTitle, ArrowsAndActions24.icRefresh1)
        // AppImageCard takes the image as a string, so the Uri is converted here.
        uri != null -> AppImageCardState.Success(uri.toString())
        else -> AppImageCardState.Empty(
            title = "",
            icon = ArrowsAndActions24.icAdd
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the empty card can be tapped to add an image. The clip comes before clickable so
        // the touch ripple stays inside the rounded shape.
        val localModifier = if (state is AppImageCardState.Empty) {
            Modifier
                .clip(AppRadius.controlLgShape)
                .clickable {
                    onEvent(VinImagesEvent.AdImage(isFront))
                }
        } else {
            Modifier
        }

        // The remove action is built for every state. Its click sends DeleteImage for this slot.
        val action = ImageCardAction(
            icon = ArrowsAndActions16.icClose16,
            contentDescription = "Remove photo",
            onClick = { onEvent(VinImagesEvent.DeleteImage(isFront)) }
        )

        AppImageCard(
            state = state,
            modifier = localModifier,
            endAction = action,
            onErrorClick = { onEvent(VinImagesEvent.RetryUpload(isFront)) }
        )

        VinCardLabel(
            text = label,
            modifier = Modifier.padding(top = Dimens.size2x)
        )
    }
}

/**
 * Shows the bottom buttons. Next and Skip only call back to the caller and send no VinImagesEvent.
 */
@Composable
fun VinActionBlock(
    frontImage: Uri?,
    backImage: Uri?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    AppButtonStack(
        modifier = modifier,
        layout = ButtonStackLayout.Vertical,
    ) {
        AppButton(
            text = stringResource(R.string.next),
            onClick = onNext,
            type = ButtonType.Primary,
            enabled = (frontImage != null || backImage != null) && !isLoading
        )

        // Skip has no enabled condition, so it stays tappable even while an upload is running.
        AppButton(
            text = stringResource(R.string.btn_skip_photo),
            onClick = onSkip,
            type = ButtonType.Ghost
        )
    }
}
