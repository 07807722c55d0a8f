/*
 * Draws a horizontal row of tabs from a list of AppTabItem, with an underline under the selected
 * tab and an optional line under the whole row. AppTabRow sets up the layout and colours and hands
 * each item to AppTab, which shows the title and picks its colour from the enabled and selected
 * state. Selection is not stored here. The caller passes selectedIndex and gets clicks back as
 * indices through onTabClick, so it must update selectedIndex itself for the underline to move.
 */
package com.syverix.storybook.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.getAccentGraphite
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBorderDefault
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.palette.getTransparent
import com.syverix.storybook.Dimens
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium

/**
 * The same selectedIndex drives both each tab's selected flag and the indicator position, and
 * onTabClick receives the clicked item's position in items.
 */
@Deprecated(message = "use com.ebs.palette.components.EbsTabRow instead.")
@Composable
fun AppTabRow(
    modifier: Modifier = Modifier,
    items: List<AppTabItem> = listOf(),
    selectedIndex: Int = 0,
    tabHeight: Dp = Dimens.size12x,
    horizontalPadding: Dp = Dimens.size2x,
    backgroundColor: Color = MaterialTheme.colorScheme.getBackgroundPrimary(),
    indicatorColor: Color = MaterialTheme.colorScheme.getAccentGraphite(),
    indicatorHeight: Dp = 2.dp,
    showDivider: Boolean = true,
    dividerColor: Color = MaterialTheme.colorScheme.getBorderDefault(),
    onTabClick: (index: Int) -> Unit,
) {
    // The caller's modifier goes on this outer Column, so it wraps both the tab row and the
    // divider.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding sits inside the fixed tabHeight, so horizontalPadding insets the tabs and
        // indicator from both edges; the transparent container lets whatever is behind the row
        // show through.
        TabRow(
            selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .height(tabHeight)
                .padding(horizontal = horizontalPadding),
            containerColor = getTransparent(),
            indicator = { tabPositions ->
                if (selectedIndex < tabPositions.size) {
                    // Reached only when selectedIndex fits tabPositions; for example, with two
                    // items and selectedIndex 3, no indicator is drawn instead of indexing past
                    // the list.
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                        height = indicatorHeight,
                        color = indicatorColor
                    )
                }
            },
            // the divider is drawn below the row instead
            divider = {},
            tabs = {
                items.forEachIndexed { index, item ->
                    AppTab(
                        item,
                        selected = index == selectedIndex,
                        onClick = { onTabClick(index) },
                        height = tabHeight
                    )
                }
            }
        )
        // Placed after TabRow in the Column, so the 1 dp line runs the full width below the padded
        // row rather than inside the padding.
        if (showDivider) {
            HorizontalDivider(thickness = 1.dp, color = dividerColor)
        }
    }
}

/**
 * Shows one item at the row's height; a disabled item passes enabled = false to Tab, so it cannot
 * be clicked.
 */
@Composable
internal fun AppTab(
    item: AppTabItem,
    selected: Boolean,
    onClick: () -> Unit,
    height: Dp,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .height(height),
        enabled = item.isEnabled,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // One line with an ellipsis, so a long title is cut off instead of wrapping inside the
            // fixed-height tab.
            Text(
                text = item.title,
                modifier = Modifier.padding(horizontal = Dimens.size2x),
                color = when {
                    // This check comes first, so a tab that is disabled and also selected still
                    // gets the secondary colour at half alpha, not the primary colour.
                    !item.isEnabled -> MaterialTheme.colorScheme.getTextSecondary()
                        .copy(alpha = 0.5f)

                    selected -> MaterialTheme.colorScheme.getTextPrimary()
                    else -> MaterialTheme.colorScheme.getTextSecondary()
                },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.getAppTypography().body2.getMedium()
            )
        }
    }
}
