/*
 * Builds one 280dp square gallery cell for a lazy list. It takes the item at the given index and
 * clips the corners so the strip looks rounded only at its two outer ends. It then draws the item
 * through MediaItemView with a click action that reports the index.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.aldenex.Dimens

internal class GalleryItemContent(
    private val items: List<GalleryItemState>,
    private val advertGalleryItems: List<GalleryItemState>,
    private val onImageClick: (Int) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or this lookup throws.
        val state = items[index]

        val modifier = androidx.compose.ui.Modifier
            .size(280.dp)
            .clip(
                shape = when (index) {
                    0 -> RoundedCornerShape(
                        topStart = Dimens.size3x,
                        bottomStart = Dimens.size3x
                    )
                    // Last position is judged by advertGalleryItems' size, so with 5 of them index
                    // 4 gets right-rounded corners. With a single item, index 0 matches the first
                    // branch, so only its left corners round.
                    advertGalleryItems.size - 1 -> RoundedCornerShape(
                        topEnd = Dimens.size3x,
                        bottomEnd = Dimens.size3x
                    )
                    else -> RoundedCornerShape(0.dp)
                }
            )

        // Keyed on callback and index, the same ImageClickAction is kept across recompositions
        // until either changes, giving MediaItemView an unchanged onClick.
        val clickAction = remember(onImageClick, index) { ImageClickAction(onImageClick, index) }

        MediaItemView(
            modifier = modifier,
            state = state,
            onClick = clickAction
        )
    }
}
