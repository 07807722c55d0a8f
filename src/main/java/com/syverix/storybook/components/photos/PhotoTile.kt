/*
 * Renders a clickable photo tile that shows either an upload progress view or a loaded image, with
 * an optional caption badge and optional clear and edit buttons in the top corners. While
 * uploading, the image, badge and buttons are hidden and the tile's own click is disabled. Every
 * callback receives the tile's id and url unchanged, so the caller can tell which photo was acted
 * on.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.icons._24.card.icPencilSimpleFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.greyscale800
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.storybook.organisms.TopActionButton
import com.syverix.typography.appTypography

/**
 * The clear and edit buttons are drawn whenever their visibility flags allow, even if onClear or
 * onEdit is null; a tap then does nothing. id defaults to the literal "empty" and is forwarded to
 * the callbacks as is.
 */
@Composable
fun PhotoTile(
    modifier: Modifier = Modifier,
    url: String,
    id: String? = "empty",
    title: String,
    uploadId: String? = null,
    imageDescription: String? = null,
    showBadge: Boolean = false,
    isUploading: Boolean = false,
    visibility: PhotoTileControlVisibility = PhotoTileControlVisibility(),
    iconSize: Dp = Dimens.iconSize,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    onClear: ((imageId: String?, imageUrl: String?)  -> Unit)? = null,
    onEdit: ((imageId: String?, imageUrl: String?)  -> Unit)? = null,
    onClick: ((imageId: String?, imageUrl: String?) -> Unit)? = null,
) {
    // The shape is clipped before clickable, so the press ripple is drawn inside the rounded
    // outline. The tile only reacts to taps when both conditions hold: not uploading and an
    // onClick is supplied.
    Surface(
        modifier = modifier
            .clip(shape)
            .clickable(
                enabled = !isUploading && onClick != null,
                onClick = {
                    onClick?.invoke(id, url)
                }
            ),
        color = MaterialTheme.colorScheme.backgroundSecondary
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // uploadId is passed as the progress view's text, and iconSize sizes its indicator.
            if (isUploading) {
                UploadingProgressView(
                    modifier = Modifier.fillMaxSize(),
                    text = uploadId,
                    size = iconSize
                )
            } else {
                // The image always uses RoundedCornerShape(Dimens.size3x) rather than the shape
                // parameter, so a custom shape only changes the outer clip.
                AppAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    url = url,
                    placeholderSize = iconSize,
                    shape = RoundedCornerShape(Dimens.size3x)
                )

                if (showBadge) {
                    // The first padding offsets the badge from the bottom-left corner. The
                    // background and second padding then form a pill around the title, and a
                    // 999.dp radius exceeds half of any realistic badge height, so the ends stay
                    // fully round.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(horizontal = Dimens.size1x, vertical = Dimens.size1x)
                            .background(
                                color = greyscale800.copy(alpha = 0.4f),
                                shape = RoundedCornerShape(999.dp)
                            )
                            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = title,
                            style = MaterialTheme.appTypography.caption,
                            color = textWhiteApplied
                        )
                    }
                }

                // controlsIsVisible gates both buttons together. Each button also needs its own
                // flag: clear is pinned to TopStart and edit to TopEnd.
                if (visibility.controlsIsVisible) {
                    if (visibility.clearIsVisible) {
                        TopActionButton(
                            alignment = Alignment.TopStart,
                            vector = ArrowsAndActions24.icClose,
                            onClick = { onClear?.invoke(id, url) }
                        )
                    }

                    if (visibility.editIsVisible) {
                        TopActionButton(
                            alignment = Alignment.TopEnd,
                            vector = Card24.icPencilSimpleFill,
                            onClick = { onEdit?.invoke(id, url) }
                        )
                    }
                }
            }
        }
    }
}
