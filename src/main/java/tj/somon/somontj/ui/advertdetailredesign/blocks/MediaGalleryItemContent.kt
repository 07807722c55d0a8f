/*
 * Draws one cell of a lazy gallery row. It looks the item up by index, picks corner rounding from
 * the cell's position, shows the item as a fixed 280 dp square and reports taps with that index.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

internal class MediaGalleryItemContent(
    private val items: List<GalleryItemState>,
    private val advertGalleryItems: List<GalleryItemState>,
    private val onImageClick: (Int) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items or this lookup throws.
        val item = items[index]
        // With three entries, index 0 rounds its start corners, index 2 rounds its end corners and
        // index 1 stays square. With a single entry, index 0 takes the first branch, so only its
        // start corners round.
        val shape = if (index == 0) {
            RoundedCornerShape(topStart = Dimens.size3x, bottomStart = Dimens.size3x)
        } else if (index == advertGalleryItems.size - 1) {
            RoundedCornerShape(topEnd = Dimens.size3x, bottomEnd = Dimens.size3x)
        } else {
            RoundedCornerShape(0.dp)
        }

        MediaItemView(
            modifier = Modifier
                .size(280.dp)
                .clip(shape),
            state = item

        ) { onImageClick(index) }
    }
}
