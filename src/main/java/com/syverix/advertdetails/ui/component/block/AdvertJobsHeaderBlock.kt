/*
 * Draws an advert's header block as a full-width column: a top spacer, then a pricing section,
 * then the description text, then a statistics row. The clipboard and a coroutine scope taken from
 * composition are passed on to PricingSection along with the price. The description's line limit
 * comes from the state instead of a fixed value.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import kotlinx.coroutines.launch

@Composable
internal fun AdvertJobsHeaderBlock(
    state: AdvertJobsHeaderBlockState,
) {
    val clipboard = LocalClipboard.current
    // rememberCoroutineScope ties this scope to the block's time in composition, so coroutines
    // started with it are cancelled when the block leaves.
    val scope = rememberCoroutineScope()

    // Only the two bottom corners are rounded, by 12dp, so the top edge stays square against
    // whatever sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        PricingSection(scope = scope, clipboard = clipboard, state.price, true)
        // Text longer than state.description.maxLines is cut off with an ellipsis rather than
        // growing the block, so the header's height depends on that value.
        Text(
            text = state.description.text,
            modifier = Modifier
                .clickable { scope.launch { } }
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x
                ),
            style = MaterialTheme.appTypography.h3,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = state.description.maxLines
        )

        // The statistics row comes last and sits below the description.
        StatisticsRow(state.stats)
    }
}
