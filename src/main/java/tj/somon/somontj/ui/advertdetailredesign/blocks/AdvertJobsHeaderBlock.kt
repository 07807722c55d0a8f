/*
 * Draws the top card of a job advert as a full-width column on the primary background, with only
 * the bottom corners rounded. From top to bottom it holds an 8dp gap, the pricing section with
 * showSalary set, the description text and the statistics row. The clipboard and a coroutine scope
 * are obtained here and passed down to the pricing section.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState

/**
 * Header card of a job advert: salary, title and statistics, with only the bottom corners rounded.
 */
@Composable
fun AdvertJobsHeaderBlock(state: AdvertJobsHeaderBlockState) {
    // Read at this level and handed down, so PricingSection uses this composition's clipboard and
    // a scope that is cancelled when the block leaves composition.
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no top padding on the column, this gap is the only space above the price.
        Spacer(modifier = Modifier.height(8.dp))
        PricingSection(scope = scope, clipboard = clipboard, state = state.price, showSalary = true)
        // The line limit comes from the state. Text beyond it is cut with an ellipsis, so with
        // maxLines 2 a long title shows two lines ending in "…".
        Text(
            text = state.description.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.appTypography.h3,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = state.description.maxLines,
        )
        // Placed last, with no padding added here, so any spacing below the statistics comes from
        // StatisticsRow itself.
        StatisticsRow(state.stats)
    }
}
