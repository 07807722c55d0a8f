/*
 * Draws the ask-the-seller card and turns taps into AdvertDetailEvent values for the caller's
 * onEvent. A tap on the card sends OnAskSellerCardClick, and a tap on a suggestion chip sends
 * OnAskSellerQuestionClick carrying that suggestion. The block holds no state, and the title
 * section and chips come straight from the state.
 */
package com.syverix.advertdetails.ui.component.block.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.designsystem.components.chip.AppChip
import com.syverix.palette.backgroundPrimary

/**
 * "Ask the seller" card: a tap on the card opens the chat, a tap on a suggestion sends it as the
 * first message.
 */
@Composable
fun AdvertWriteToSellerBlock(
    state: AdvertWriteToSellerBlockState,
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    // clickable sits before padding, so the whole rounded card, including its 16 dp inset, takes
    // the tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
            .clickable { onEvent(AdvertDetailEvent.OnAskSellerCardClick) }
            .padding(16.dp)
            .testTag("advert_detail_write_to_seller"),
    ) {
        AdvertWriteToSellerTitleSection(title = state.title, subtitle = state.subtitle)
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The chips keep the list's order and wrap in a FlowRow with 8 dp gaps, and an empty
            // list leaves only the title section. Each chip handles its own click, so a tap on a
            // suggestion does not also fire the card event.
            state.suggestions.forEach { item ->
                AppChip(
                    onClick = { onEvent(AdvertDetailEvent.OnAskSellerQuestionClick(item)) },
                    text = item.text,
                )
            }
        }
    }
}
