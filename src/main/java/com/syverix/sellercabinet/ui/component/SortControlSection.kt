/*
 * Draws a header bar for a list of ads, with a select-all control and title on the left and a sort
 * chip on the right, above an inset divider. The first overload is stateless: it takes counts,
 * texts and visibility flags, and reports taps through two callbacks. The second overload reads
 * the same values from a MyAdsState and forwards them with the checkbox hidden. Selection and sort
 * state live wholly in the caller, which must update that state for the bar to change.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState

import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcExpandMore16
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.borderDefault
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.ui.screen.myads.MyAdsState
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun SortControlSection(
    selectedCount: Int,
    selectableCount: Int,
    allSelected: Boolean,
    title: String,
    sortLabel: String,
    showRounded: Boolean = true,
    showSortChip: Boolean = true,
    showCheckbox: Boolean = true,
    onSelectAll: () -> Unit,
    onSortClick: () -> Unit,
) {
    val chipShape = RoundedCornerShape(Dimens.size2x)
    // With two Dp arguments only the top corners are rounded, so the bar can sit flush on content
    // below it; when showRounded is false, the zero-percent shape gives square corners.
    val shape = if (showRounded) {
        RoundedCornerShape(Dimens.size4x, Dimens.size4x)
    } else {
        RoundedCornerShape(0)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = shape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size2x, vertical = Dimens.size2x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row, not the checkbox, takes the tap, so the title is a hit target too;
            // clipping before clickable keeps the ripple inside the chip shape.
            Row(
                modifier = Modifier
                    .testTag("my_ads_select_all")
                    .clip(chipShape)
                    .clickable { onSelectAll() }
                    .padding(horizontal = Dimens.size1x, vertical = Dimens.size1x),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showCheckbox) {
                    // The checkbox only displays state: onClick is null, so taps reach the
                    // enclosing row and call onSelectAll once.
                    TriStateCheckbox(
                        state = when {
                            // A zero count is checked first, so it shows Off even when allSelected
                            // is true; for example, selectedCount 3 with allSelected false falls
                            // through to Indeterminate.
                            selectedCount == 0 -> ToggleableState.Off
                            allSelected -> ToggleableState.On
                            else -> ToggleableState.Indeterminate
                        },
                        onClick = null,
                        colors = appCheckBoxColors(),
                    )
                    Spacer(modifier = Modifier.width(Dimens.size2x))
                }
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body2,
                )
            }

            if (showSortChip) {
                // Label and arrow form one clickable chip spaced by size2x; the icon has a null
                // content description, so it is treated as decorative and the label carries the
                // meaning.
                Row(
                    modifier = Modifier
                        .testTag("my_ads_sort_chip")
                        .clip(chipShape)
                        .clickable { onSortClick() }
                        .padding(horizontal = Dimens.size2x, vertical = Dimens.size2x),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = sortLabel,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body2,
                    )
                    Icon(
                        imageVector = ArrowsAndActions16.IcExpandMore16,
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSizeS),
                        tint = MaterialTheme.colorScheme.iconPrimary,
                    )
                }
            }

        }

        // The divider is inset by size4x on each side, so it stops short of the bar's edges.
        HorizontalDivider(
            thickness = Dimens.size1dp,
            color = MaterialTheme.colorScheme.borderDefault,
            modifier = Modifier.padding(horizontal = Dimens.size4x),
        )
    }
}

@Composable
fun SortControlSection(
    state: MyAdsState,
    onSelectAll: () -> Unit,
    onSortClick: () -> Unit
) {
    val selectedCount = state.selectedCount
    // Only ads flagged selectable are counted.
    val selectableCount = state.ads.count { it.isSelectable }
    val allSelected = state.isAllSelected
    // Missing screen texts at any level of the chain fall back to an empty string, never null.
    val title = state.uiTexts?.screenMyAds?.title.orEmpty()
    // The current sort option's label takes precedence; with no option chosen, the generic sort
    // label from the screen texts is used, and failing that an empty string.
    val sortLabel = state.currentSortOption?.label
        ?: state.uiTexts?.screenMyAds?.sortLabel.orEmpty()

    // The checkbox is hidden here, yet the row still calls onSelectAll on tap; showSortChip keeps
    // its default of true, so the chip is shown.
    SortControlSection(
        selectedCount = selectedCount,
        selectableCount = selectableCount,
        allSelected = allSelected,
        title = title,
        sortLabel = sortLabel,
        showRounded = true,
        showCheckbox = false,
        onSelectAll = onSelectAll,
        onSortClick = onSortClick,
    )
}
