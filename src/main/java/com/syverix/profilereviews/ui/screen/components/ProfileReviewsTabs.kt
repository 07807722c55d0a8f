/*
 * Shows domain Tab objects as a tab row by turning each one into an AppTabItem and passing the
 * selected index and click callback unchanged to AppTabRow.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.profilereviews.domain.model.Tab
import com.syverix.storybook.components.tabs.AppTabItem
import com.syverix.storybook.components.tabs.AppTabRow

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProfileReviewsTabs(
    tabs: ImmutableList<Tab>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each tab's type becomes the item's uuid; this list is rebuilt on every recomposition, since
    // it is not remembered.
    val items = tabs.map { tab ->
        AppTabItem(
            uuid = tab.type,
            title = tab.title
        )
    }

    AppTabRow(
        items = items,
        selectedIndex = selectedIndex,
        onTabClick = onTabSelected,
        modifier = modifier
    )
}
