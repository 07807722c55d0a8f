/*
 * Suspends while animating the grid until the item at sellerBlockIndex is scrolled into view.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.lazy.grid.LazyGridState

internal suspend fun scrollToSellerBlock(
    listState: LazyGridState,
    sellerBlockIndex: Int,
) {
    listState.animateScrollToItem(sellerBlockIndex)
}
