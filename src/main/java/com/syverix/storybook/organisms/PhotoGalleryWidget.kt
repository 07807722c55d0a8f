/*
 * Lays out a horizontally scrolling row of square tiles: an optional add tile first, then up to
 * maxVisible photos, then a tile counting the photos left out. The photo list is cut before the
 * row is built, and the same limit decides whether the trailing count tile appears. Click
 * callbacks are passed straight to the tiles, and the first photo shown carries a badge.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.storybook.Dimens
import com.syverix.storybook.components.photos.AddPhotoTile
import com.syverix.storybook.components.photos.MorePhotosTile
import com.syverix.storybook.components.photos.PhotoTile

@Composable
fun PhotoGalleryWidget(
    modifier: Modifier = Modifier,
    addPhotoText: String,
    mainPhotoTitle: String,
    photos: List<String>,
    showAddTile: Boolean = true,
    maxVisible: Int? = 3,
    onAddPhotoClick: (() -> Unit)? = null,
    onPhotoClickAction: ((String, String) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
) {
    // A null maxVisible means no limit, and take keeps the first maxVisible photos in their
    // original order.
    val photosToShow = if (maxVisible != null && photos.size > maxVisible) {
        photos.take(maxVisible)
    } else {
        photos
    }
    // Number of photos left out of the row; without a limit every photo is shown
    val remainingCount = photos.size - (maxVisible ?: photos.size)

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // One shared modifier keeps every tile square by filling the available size at a 1:1
        // aspect ratio.
        val tileModifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)

        if (showAddTile) {
            item {
                AddPhotoTile(
                    modifier = tileModifier,
                    text = addPhotoText,
                    onClick = onAddPhotoClick,
                )
            }
        }

        // The badge goes only to the first shown photo. A missing handler stays null, and null id
        // or url values are replaced with empty strings before reaching the caller.
        itemsIndexed(photosToShow) { index, photo ->
            PhotoTile(
                tileModifier,
                photo,
                title = mainPhotoTitle,
                showBadge = index == 0,
                onClick = onPhotoClickAction?.let { f -> { id, url -> f(id.orEmpty(), url.orEmpty()) } },
            )
        }

        // With maxVisible 3 and five photos this is 2. With two photos it is -1, so no tile is
        // added.
        if (remainingCount > 0) {
            item {
                MorePhotosTile(
                    tileModifier,
                    remainingCount,
                    onClick = onMoreClick,
                )
            }
        }
    }
}
