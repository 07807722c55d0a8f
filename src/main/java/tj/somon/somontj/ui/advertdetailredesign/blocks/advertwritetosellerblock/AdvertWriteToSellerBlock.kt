/*
 * Lays out a rounded card with a title, a subtitle and a wrapping row of suggestion chips, all
 * taken from the block state. Taps are not handled here: they become AdvertDetailRedesignEvent
 * values that are passed up through onEvent. A tap on the card sends OnAskSellerCardClick. A tap
 * on a chip sends OnAskSellerQuestionClick carrying that suggestion.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.chip.AppChip
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState

/**
 * "Ask the seller" card: a tap on the card opens the chat, a tap on a suggestion sends it as the
 * first message.
 */
@Composable
fun AdvertWriteToSellerBlock(
    state: AdvertWriteToSellerBlockState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    // Clickable comes before padding, so the whole card, including its 16dp inner padding, reacts
    // to taps. The test tag lets UI tests find this node.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
            .clickable { onEvent(AdvertDetailRedesignEvent.OnAskSellerCardClick) }
            .padding(16.dp)
            .testTag("advert_detail_write_to_seller"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = state.title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold,
        )
        Text(
            text = state.subtitle,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
        // The row's 8dp top padding adds to the column's 4dp spacing, leaving 12dp between the
        // subtitle and the chips.
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip has its own click handler, which takes the tap, so tapping a chip sends
            // only the question event and not the card event. An empty list still leaves the row's
            // top padding.
            state.suggestions.forEach { item ->
                AppChip(
                    onClick = { onEvent(AdvertDetailRedesignEvent.OnAskSellerQuestionClick(item)) },
                    text = item.text,
                )
            }
        }
    }
}
