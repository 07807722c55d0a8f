/*
 * Suspends until the grid's animated scroll to the seller block's index finishes.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun scrollToSellerBlock(
    listState: LazyGridState,
    sellerBlockIndex: Int,
) {
    listState.animateScrollToItem(index = sellerBlockIndex)
}
