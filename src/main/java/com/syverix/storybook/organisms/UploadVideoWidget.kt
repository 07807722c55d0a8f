/*
 * Draws a titled card whose media area changes with UploadVideoWidgetState: a clickable
 * placeholder, an upload progress view, or a preview image with close, edit and play controls on
 * top. UploadVideoWidget stacks the title, the description, the media box and an optional caption
 * in a column. TopActionButton is a BoxScope extension, so it must be called inside a Box (here
 * the media box) and it pins itself to a corner there. Every click callback is nullable and called
 * with a safe call, so a missing handler leaves the element clickable but the tap does nothing.
 * The caller owns the state and changes it to move between phases.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.icons._24.basic.IcPlayFill
import com.syverix.icons._24.card.IcPencilSimpleFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.greyscale800
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.PlaceholderWithText
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Widget for display video uploading process
 *
 * @param modifier Modifier for this composables
 * @param title Widget title text
 * @param description Widget main text
 * @param placeholder Widget text placeholder state
 * @param loadingText Text shown while the video is uploading
 * @param aspectRatio Widget media aspect ratio
 * @param state Widget state [UploadVideoWidgetState] for display proper UI
 * @param previewUrl Video preview url
 * @param caption Caption text
 * @param onEmptyClick Empty placeholder click callback
 * @param onPlayClick Play button click callback
 * @param onCloseClick Close button click callback
 * @param onEditClick Edit button click callback
 */
@Composable
fun UploadVideoWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    placeholder: String,
    loadingText: String? = null,
    aspectRatio: Float = 1.78f,
    state: UploadVideoWidgetState = UploadVideoWidgetState.EMPTY,
    previewUrl: String? = null,
    caption: String? = null,
    onEmptyClick: (() -> Unit)? = null,
    onPlayClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
) {
    // The scheme is read once and reused below; textWhiteApplied and greyscale800 are used as
    // plain values and not taken from the scheme.
    val colorScheme = MaterialTheme.colorScheme

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.appTypography.h3.medium,
            color = colorScheme.textPrimary,
        )

        Spacer(Modifier.height(Dimens.size1x))

        Text(
            text = description,
            color = colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
        )

        Spacer(Modifier.height(Dimens.size2x))

        // The height follows the width, so with the default ratio of 1.78 a box 360 dp wide is
        // about 202 dp tall. Clipping comes before the background, so the rounded corners shape
        // the fill and also trim every child drawn in the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(colorScheme.backgroundSecondary),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the branch for the current state is composed, so moving from LOADING to PREVIEW
            // drops the progress view and builds the image and controls.
            when (state) {
                UploadVideoWidgetState.EMPTY -> {
                    // The clickable covers the whole placeholder; with a null onEmptyClick it
                    // still takes taps but does nothing.
                    PlaceholderWithText(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onEmptyClick?.invoke() },
                        text = placeholder,
                        vector = Basic24.IcPlayFill,
                    )
                }

                UploadVideoWidgetState.LOADING -> {
                    // loadingText may be null and is passed on unchanged.
                    UploadingProgressView(
                        modifier = Modifier.fillMaxSize(),
                        text = loadingText,
                    )
                }

                // Children of a Box are drawn in order, so the image is at the bottom, the two
                // corner buttons are above it, and the play button is on top.
                UploadVideoWidgetState.PREVIEW -> {
                    AppAsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        url = previewUrl,
                        shape = RoundedCornerShape(Dimens.size3x),
                    )

                    // The close button takes the top-left corner and the edit button takes the
                    // top-right, so they never overlap.
                    TopActionButton(
                        alignment = Alignment.TopStart,
                        vector = ArrowsAndActions24.IcClose,
                        onClick = { onCloseClick?.invoke() },
                    )

                    TopActionButton(
                        alignment = Alignment.TopEnd,
                        vector = Card24.IcPencilSimpleFill,
                        onClick = { onEditClick?.invoke() },
                    )

                    // Centered play button over the preview image
                    Box(
                        modifier = Modifier
                            .size(Dimens.size12x)
                            .align(Alignment.Center)
                            .clip(CircleShape)
                            .background(textWhiteApplied)
                            .clickable { onPlayClick?.invoke() },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The 24 dp icon is drawn at Dimens.iconSize inside the larger size12x
                        // white circle, which is the area that takes the tap.
                        Icon(
                            imageVector = Basic24.IcPlayFill,
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSize),
                            tint = colorScheme.textPrimary,
                        )
                    }
                }
            }
        }

        // Only a null caption is skipped; an empty string still adds the top padding and an empty
        // text line.
        if (caption != null) {
            Text(
                modifier = Modifier.padding(top = Dimens.size2x),
                text = caption,
                color = colorScheme.textNegative,
                style = MaterialTheme.appTypography.caption,
            )
        }
    }
}

/**
 * Small circular overlay button that places itself with BoxScope.align. The outer padding keeps it
 * away from the box edge, the size sets its outer bounds, the clip and the grey background at 40%
 * alpha draw the circle, and the inner padding leaves room around the smaller iconSizeS glyph.
 */
@Composable
fun BoxScope.TopActionButton(
    alignment: Alignment,
    vector: ImageVector,
    onClick: (() -> Unit)?,
) {
    // IconButton needs a callback that is not null, so the nullable onClick is wrapped and called
    // with a safe call.
    IconButton(
        modifier = Modifier
            .padding(Dimens.size1x)
            .size(Dimens.iconSize)
            .align(alignment)
            .clip(CircleShape)
            .background(greyscale800.copy(alpha = 0.4f))
            .padding(Dimens.size1x),
        onClick = { onClick?.invoke() },
    ) {
        Icon(
            modifier = Modifier.size(Dimens.iconSizeS),
            imageVector = vector,
            contentDescription = null,
            tint = textWhiteApplied,
        )
    }
}
