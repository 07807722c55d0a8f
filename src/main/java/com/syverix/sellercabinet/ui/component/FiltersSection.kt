/*
 * Draws the filter panel for the my-ads screen from a MyAdsState. It calls back to the caller on
 * each tap and changes no state itself. The first row holds the status and promotion dropdowns.
 * The second row holds the category dropdown, a thin vertical divider and a square "more filters"
 * button. The state supplies each dropdown's label and active flag. The single hasMyAdsFilters
 * flag drives both the button's active border and its corner dot, so the two always appear or
 * disappear together.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcKebab
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderActive
import com.syverix.palette.borderDefault
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.sellercabinet.ui.screen.myads.MyAdsState
import com.aldenex.Dimens

/**
 * Each callback is passed straight to one control and invoked on tap. The caller is expected to
 * open the matching picker and then supply a new state.
 */
@Composable
fun FiltersSection(
    state: MyAdsState,
    onStatusClick: () -> Unit,
    onPromotionClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onMoreFiltersClick: () -> Unit
) {
    // Applying background after fillMaxWidth but before padding fills the whole padded area, so
    // the panel colour reaches the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start
    ) {
        // Both dropdowns carry weight(1f), so they split the row width equally once the spacing
        // gap is removed.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top
        ) {
            FilterDropdown(
                modifier = Modifier.weight(1f).testTag("my_ads_filter_status"),
                label = state.currentStatusLabel,
                onClick = onStatusClick,
                isActive = state.isStatusFilterActive
            )
            FilterDropdown(
                modifier = Modifier.weight(1f).testTag("my_ads_filter_promotion"),
                label = state.currentPromotionLabel,
                onClick = onPromotionClick,
                isActive = state.isPromotionFilterActive
            )
        }
        // Here only the category dropdown is weighted. The divider and the fixed-size button are
        // measured first, and the dropdown takes whatever width is left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FilterDropdown(
                modifier = Modifier.weight(1f).testTag("my_ads_filter_category"),
                label = state.currentCategoryLabel,
                onClick = onCategoryClick,
                isActive = state.isCategoryFilterActive
            )
            // Padding comes before width and background, so the divider takes up 1dp plus a size2x
            // margin on each side but paints only its 1dp centre.
            Box(
                Modifier
                    .padding(horizontal = Dimens.size2x)
                    .width(Dimens.size1dp)
                    .height(Dimens.size8x)
                    .background(MaterialTheme.colorScheme.borderDefault),
            )

            // The same shape is shared by the background, the border and the clip, so all three
            // outline the button identically.
            val buttonShape = RoundedCornerShape(Dimens.size3x)

            // Modifier order matters here. The background is drawn with its own shape because it
            // comes before clip. Putting clip before clickable keeps the press ripple inside the
            // rounded corners.
            val baseModifier = Modifier
                .size(Dimens.size12x)
                .background(MaterialTheme.colorScheme.buttonSecondary, buttonShape)
                .then(
                    if (state.hasMyAdsFilters) {
                        // The border sits inside the button's size and does not enlarge it.
                        Modifier.border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.borderActive,
                            shape = buttonShape
                        )
                    } else {
                        // An empty Modifier makes then() a no-op when no filters are set.
                        Modifier
                    }
                )
                .clip(buttonShape)
                .clickable(onClick = onMoreFiltersClick)

            // The test tag sits on this outer Box, so tests locate the button and its dot as a
            // single node.
            Box(modifier = Modifier.testTag("my_ads_filter_more"), contentAlignment = Alignment.TopStart) {
                // Button with the "more" filter action.
                Box(
                    modifier = baseModifier,
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription means the icon exposes no label to accessibility
                    // services.
                    Icon(
                        imageVector = ArrowsAndActions24.IcKebab,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.iconPrimary
                    )
                }

                // Dot shown when filters are applied.
                if (state.hasMyAdsFilters) {
                    // The negative x and positive y offsets pull the dot 4dp inward from the
                    // top-right corner, so it sits over the button instead of hanging past it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = (-4).dp, y = 4.dp)
                            .size(Dimens.size3x)
                            .background(MaterialTheme.colorScheme.accentNegative, CircleShape)
                    )
                }
            }
        }
    }
}
