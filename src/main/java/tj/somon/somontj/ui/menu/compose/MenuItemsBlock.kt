/*
 * Draws menu entries as one rounded card with a full-width row per entry, and hands each row's
 * click back to the caller with the entry it belongs to.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.palette.backgroundPrimary
import com.aldenex.Dimens

import tj.somon.somontj.ui.menu.MenuItem

@Composable
fun MenuItemsBlock(
    items: List<MenuItem>,
    reviewsCount: String? = null,
    onItemClick: (MenuItem) -> Unit
) {
    // Clip comes before background so the fill is cut to the rounded corners; padding after
    // background keeps the vertical inset inside the filled card.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow list order; an empty list still draws the padded empty card.
        items.forEach { item ->
            MenuItemRow(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                // Only the reviews row shows the count
                badgeText = if (item == MenuItem.REVIEWS) reviewsCount else null,
                onItemClick = { onItemClick(item) }
            )
        }
    }
}
