/*
 * Builds the Compose screen where a user attaches up to two VIN document photos, reads explanatory
 * notes, and then continues or skips. VinScreen owns the toolbar and an error dialog, and passes
 * EditVinState.UiState down to VinScreenContent. VinScreenContent lays out two BlockCard slots,
 * the ParagraphBox notes, an example image and the ButtonsContent bar. No component keeps state
 * beyond the remembered dialog and scroll state: every click goes to a caller-supplied lambda, and
 * the screen redraws from whatever new UiState the caller passes in. A Boolean travels with the
 * document and upload callbacks; true means the first slot and false the second.
 */
package tj.somon.somontj

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.BackgroundPrimaryDark
import com.syverix.palette.DecorBlue100
import com.syverix.palette.IconBlackApplied
import com.syverix.palette.TextBlackApplied
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.AppTextButton
import com.syverix.storybook.components.AppToolbar
import com.aldenex.Dimens
import com.aldenex.compose.DialogState
import com.aldenex.compose.DefaultInfoDialogView
import com.aldenex.compose.FullScreenCircularProgressBar
import com.aldenex.compose.StateDialog
import com.aldenex.compose.rememberDialogState
import com.syverix.typography.appTypography
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.presentation.vin.EditVinState

/**
 * Wires the toolbar back arrow to onBackClick and ties the retry dialog to the pending upload URIs
 * in state. The block, document, next and skip callbacks pass straight through to
 * VinScreenContent.
 */
@Composable
fun VinScreen(
    state: EditVinState.UiState,
    onBackClick: () -> Unit,
    onFirstBlockClick: () -> Unit,
    onSecondBlockClick: () -> Unit,
    onDocumentClick: (documentId: Long, isFirst: Boolean) -> Unit,
    onSkipClick: () -> Unit,
    onNextClick: () -> Unit,
    onUriSelected: (Uri?, Boolean) -> Unit,
    onUploadRetry: (Boolean) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.ad_vin_title),
                navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationClick = onBackClick
            )
        }) { paddingValues ->

        val dialogState = rememberDialogState(false)

        VinScreenContent(
            state = state,
            paddingValues = paddingValues,
            onFirstBlockClick = onFirstBlockClick,
            onSecondBlockClick = onSecondBlockClick,
            onDocumentClick = onDocumentClick,
            onNextClick = onNextClick,
            onSkipClick = onSkipClick,
        )

        val errorText = stringResource(id = R.string.create_ad_pick_image_error)

        // Retry re-sends the first pending URI if there is one, otherwise the second, with a flag
        // that is true only when the first slot is pending. For example, firstUploadDocumentUri =
        // null and secondUploadDocumentUri = u gives onUriSelected(u, false). Cancel passes the
        // same flag to onUploadRetry.
        ErrorDialog(dialogState, errorText, onRetry = {
            onUriSelected((state.firstUploadDocumentUri ?: state.secondUploadDocumentUri), state.firstUploadDocumentUri != null)
        }, onCancel = {
            onUploadRetry(state.firstUploadDocumentUri != null)
        })

        // show() runs on each composition in which either upload URI is set. After a button hides
        // the dialog, it is shown again on a later composition as long as the state still holds a
        // URI. This code never clears the URIs; only a new state from the caller does.
        if (state.firstUploadDocumentUri != null || state.secondUploadDocumentUri != null) {
            dialogState.show()
        }
    }
}

/**
 * Lays out the body inside the Scaffold padding: a scrollable upper section above a fixed button
 * bar, with a progress overlay on top of both.
 */
@Composable
fun VinScreenContent(
    state: EditVinState.UiState,
    paddingValues: PaddingValues,
    onFirstBlockClick: () -> Unit,
    onSecondBlockClick: () -> Unit,
    onDocumentClick: (Long, Boolean) -> Unit,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
) {

    // The outer Box fills the whole Scaffold area with BackgroundPrimaryDark. That colour stays
    // visible only where paddingValues keeps the inner Column away from the edges.
    Box(
        Modifier
            .fillMaxSize()
            .background(BackgroundPrimaryDark)
    ) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(R.color.background_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this scrolling column only the height left after ButtonsContent is
            // measured. The buttons therefore stay pinned at the bottom while the text, cards and
            // image scroll above them.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.vin_header),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body2,
                )

                // Both cards carry weight(1f), so they split the row width equally once the Spacer
                // between them is taken out.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = Dimens.size3x),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This slot shows state.firstDocument and reports isFirst = true to
                    // onDocumentClick. The second slot does the same with secondDocument and
                    // false.
                    BlockCard(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        text = stringResource(id = R.string.vin_left_block_text),
                        isFirst = true,
                        vin = state.firstDocument,
                        onClick = onFirstBlockClick,
                        onDocumentClick = onDocumentClick
                    )

                    Spacer(modifier = Modifier.width(Dimens.size2x))

                    BlockCard(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        text = stringResource(id = R.string.vin_right_block_text),
                        isFirst = false,
                        vin = state.secondDocument,
                        onClick = onSecondBlockClick,
                        onDocumentClick = onDocumentClick
                    )
                }
                ParagraphBox()

                // defaultMinSize keeps at least 178 dp of height for the example image even when
                // wrapContentHeight would measure less.
                Image(
                    painter = painterResource(R.drawable.ic_vin_example),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = Dimens.size3x)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minHeight = 178.dp)
                )
            }

            // Sits outside the scrolling column, so it is never scrolled away.
            ButtonsContent(
                isLoading = state.isLoadingState,
                isNextEnabled = state.isNextActionEnable,
                onNextClick = onNextClick,
                onSkipClick = onSkipClick,
            )
        }
        // Drawn last in the Box, so while isLoadingState is true it is drawn above the content and
        // buttons.
        FullScreenCircularProgressBar(show = state.isLoadingState)
    }
}

/**
 * Both flags default to false, so a caller that omits them gets a disabled Next button.
 */
@Composable
fun ButtonsContent(
    isLoading: Boolean = false,
    isNextEnabled: Boolean = false,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = Dimens.size4x,
            top = Dimens.size4x,
            end = Dimens.size4x,
            bottom = Dimens.size8x
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Next is enabled only when isNextEnabled is true and nothing is loading. For example,
        // isNextEnabled = true with isLoading = true leaves it disabled. Skip depends on isLoading
        // alone.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.btn_next_step),
            enabled = isNextEnabled && !isLoading,
            onClick = onNextClick,
        )
        AppTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.size2x),
            text = stringResource(R.string.btn_skip_photo),
            enabled = !isLoading,
            onClick = onSkipClick
        )
    }
}

/**
 * Draws the blue rounded notes panel with three icon-and-text items followed by a green label.
 */
@Composable
fun ParagraphBox() {
    // clip comes before background so the blue fill gets rounded corners. The horizontal padding
    // comes after background, so the inset lies inside the blue area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.size3x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(DecorBlue100)
            .wrapContentHeight()
            .padding(horizontal = Dimens.size3x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The panel has no vertical padding of its own. Its top margin is this item's 14 dp top
        // gap, and its bottom margin is the label's 14 dp bottom padding.
        ParagraphItem(
            stringResource(R.string.vin_paragraph_1),
            14.dp,
            iconRes = R.drawable.ic_cards_star
        )
        ParagraphItem(
            stringResource(R.string.vin_paragraph_2),
            Dimens.size2x,
            iconRes = R.drawable.ic_verified_user
        )
        // These arguments are positional: size2x is topSpacing, size0x is bottomSpacing and the
        // drawable is iconRes. As a result, no gap beyond size0x is added between the last item
        // and the label.
        ParagraphItem(
            stringResource(R.string.vin_paragraph_3),
            Dimens.size2x,
            Dimens.size0x,
            R.drawable.ic_thumb_up
        )
        // Padding placed before clip and background spaces the label from its neighbours. The
        // padding placed after them becomes the inner margin of the green pill.
        Text(
            text = stringResource(R.string.vin_checked_label),
            modifier = Modifier
                .padding(
                    start = Dimens.size6x,
                    top = Dimens.size1x,
                    bottom = 14.dp
                )
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(R.color.colorFloorPlanGreen))
                .padding(
                    horizontal = 6.dp,
                    vertical = Dimens.size1x
                ),
            color = colorResource(R.color.greyscale_0),
            style = MaterialTheme.appTypography.caption
        )
    }
}

/**
 * Emits a Spacer, a Row and another Spacer directly into the caller's layout without a wrapper, so
 * it stacks vertically only because ParagraphBox calls it inside a Column. Gaps between
 * neighbouring items add up: for example, the first item's default 6 dp bottom plus the second
 * item's size2x top.
 */
@Composable
fun ParagraphItem(
    text: String,
    topSpacing: Dp = 6.dp,
    bottomSpacing: Dp = 6.dp,
    @DrawableRes iconRes: Int,
) {
    Spacer(modifier = Modifier.height(topSpacing))
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = IconBlackApplied
        )
        Spacer(modifier = Modifier.width(Dimens.size2x))
        Text(
            text = text,
            color = TextBlackApplied,
            style = MaterialTheme.appTypography.body2,
        )
    }
    Spacer(modifier = Modifier.height(bottomSpacing))
}

/**
 * Renders one 108 dp tall document slot in two modes. With a vin, it shows the cropped preview and
 * a close button. Without one, the whole card is a tap target that calls onClick.
 */
@Composable
fun BlockCard(
    modifier: Modifier = Modifier,
    text: String,
    isFirst: Boolean = true,
    vin: Vin? = null,
    onClick: () -> Unit,
    onDocumentClick: (Long, Boolean) -> Unit,
) {
    // The same colour is used for the modifier background and the Card container, so the rounded
    // clip area and the card surface match.
    val stubBackground = MaterialTheme.colorScheme.backgroundSecondary

    Card(
        modifier = modifier
            .height(108.dp)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(stubBackground),
        colors = CardDefaults.cardColors(containerColor = stubBackground)
    ) {
        if (vin != null) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // vin.previewImage is handed to Coil as the model. Crop fills the card and trims
                // any overflow instead of leaving empty bars.
                AsyncImage(
                    model = vin.previewImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(Dimens.size2x)),
                    contentScale = ContentScale.Crop
                )
                // In the filled state only this icon is clickable. Because clickable comes after
                // clip and background, its touch area is the round badge, not the surrounding
                // padding. It sends the document's id together with isFirst so the caller can tell
                // which slot was tapped.
                Icon(
                    imageVector = ArrowsAndActions24.IcClose,
                    modifier = Modifier
                        .padding(Dimens.size2x)
                        .size(Dimens.iconSize)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(R.color.colorWhite55Opacity))
                        .clickable { onDocumentClick(vin.documentId, isFirst) },
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.iconPrimary
                )
            }
        } else {
            // clickable on the full-size Column makes the entire empty card respond to taps, not
            // just the icon or the text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onClick() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_add_photo_fill),
                    contentDescription = null,
                    Modifier.size(Dimens.iconSize)
                )
                Spacer(modifier = Modifier.height(Dimens.size2x))
                // Text is centred and inset by size3x on each side, so long labels wrap within the
                // half-width card.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = Dimens.size3x),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }
    }
}

/**
 * Shows a message with Retry and Cancel buttons only while state.isShowing is true. Both buttons
 * call state.hide() before their callback, so the dialog closes even if the callback changes
 * nothing.
 */
@Composable
fun ErrorDialog(
    state: DialogState,
    message: String,
    onRetry: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    if (state.isShowing) {
        // Dismissing through onDismiss calls onCancel but does not call state.hide() here. With
        // onCancel null, dismissal runs no code in this function, and Cancel only hides the
        // dialog.
        StateDialog(
            state = state,
            onDismiss = { onCancel?.invoke() }) {
            DefaultInfoDialogView(
                message = message,
                buttonTextRes = R.string.retry,
                onButtonClick = {
                    state.hide()
                    onRetry()
                },
                secondaryButtonTextRes = R.string.cancel,
                onSecondaryButtonClick = {
                    state.hide()
                    onCancel?.invoke()
                })
        }
    }
}
