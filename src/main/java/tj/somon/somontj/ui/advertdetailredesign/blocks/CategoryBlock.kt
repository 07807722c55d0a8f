/*
 * Draws a category card from CategoryState: a full-width, rounded, padded row whose single
 * weighted column stacks the title above a description capped at two lines.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState

@Composable
internal fun CategoryBlock(
    state: CategoryState,
    onCategoryClick: (String) -> Unit,
) {
    // Background is applied before padding, so the 12dp rounded fill covers the whole card and the
    // text sits 16dp inside its edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the column all the row's remaining width, so long text wraps or
        // ellipsizes inside the card rather than running past it.
        Column(modifier = Modifier.weight(1f)) {
            // The title has no line limit and wraps freely; its 4dp bottom padding separates it
            // from the description.
            Text(
                text = state.title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium,
            )
            // Text past two lines is cut off with an ellipsis, which keeps the card's height
            // bounded.
            Text(
                text = state.description,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}
