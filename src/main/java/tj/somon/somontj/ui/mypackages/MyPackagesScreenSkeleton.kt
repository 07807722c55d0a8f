/*
 * Defines a lazy-list item lambda that draws a rounded card of placeholder bars, each passed to
 * ShimmerEffect, with fixed spacers between them. The Int index is ignored, so every item looks
 * the same. Bar sizes are hard-coded dp values, and all bars start from one clipped, tinted
 * modifier remembered per item.
 */
package tj.somon.somontj.ui.mypackages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.aldenex.compose.ShimmerEffect

// Shimmering placeholder card shown in the package list while it loads.
internal val skeletonItem: @Composable LazyItemScope.(Int) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_primary))
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val color = colorResource(R.color.background_tertiary)
        // Remembered without a key, so the colour read at first composition is kept across
        // recompositions; width and height are chained onto it per bar, leaving the base
        // unchanged.
        val modifier = remember {
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(color)
        }

        // Spacers total 16+14+4+14+8+16 = 72 dp and bars 24+20+16+20+4 = 84 dp, so the card is 156
        // dp tall.
        Spacer(modifier = Modifier.height(16.dp))
        ShimmerEffect(modifier.width(124.dp).height(24.dp))
        Spacer(modifier = Modifier.height(14.dp))
        ShimmerEffect(modifier.width(167.dp).height(20.dp))
        Spacer(modifier = Modifier.height(4.dp))
        ShimmerEffect(modifier.width(130.dp).height(16.dp))
        Spacer(modifier = Modifier.height(14.dp))
        ShimmerEffect(modifier.width(107.dp).height(20.dp))
        Spacer(modifier = Modifier.height(8.dp))
        // This row needs 12 + 4 + 312 = 328 dp of width inside the 16 dp side padding.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            ShimmerEffect(modifier.width(12.dp).height(4.dp))
            Spacer(modifier = Modifier.width(4.dp))
            ShimmerEffect(modifier.width(312.dp).height(4.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
