/*
 * Shows a tappable green card for a verified VIN. It holds the shared StatusInnerCard title and
 * then the VIN itself when one is present, and the whole card forwards taps to onClick.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.vin_checked_label
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import org.jetbrains.compose.resources.stringResource

/**
 * The checked-VIN badge, in the same green card as the IMEI badge. An unchecked VIN shows nothing.
 */
@Composable
fun VinAdvertBlock(
    state: VinAdvertBlockState,
    onClick: () -> Unit,
) {
    if (!state.vinVerified) return
    // Padding comes before background, so the 16 dp horizontal and 4 dp vertical margins sit
    // outside the green card. Because clickable follows background, only the card area takes taps
    // and the margin does not.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_vin_badge")
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(backgroundDecorGreen700, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
    ) {
        StatusInnerCard(title = stringResource(Res.string.vin_checked_label))
        // Without a number, only the title row shows. With one, the text carries its own 16 dp
        // bottom padding, which closes the card.
        if (state.vinNumber.isNotEmpty()) {
            Text(
                text = state.vinNumber,
                style = MaterialTheme.appTypography.body2,
                color = greyscale0,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 16.dp),
            )
        }
    }
}
