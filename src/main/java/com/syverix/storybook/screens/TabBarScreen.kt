/*
 * Builds a scrollable catalog screen that shows the AppTabBar component with three, four and five
 * items, and with badges. TabBarScreen stacks a title, a description and a divider, then calls
 * TabBarSection once per variant. Each section renders its sample bar twice, under a Light and a
 * Dark ThemedSampleSection. Every sample composable keeps its own selected index in remembered
 * state and stores whatever index AppTabBar passes to onSelect. canonicalFiveItems supplies the
 * plain five-item list.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.tabbar.AppTabBar
import com.syverix.designsystem.components.tabbar.AppTabBarItem
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcChats
import com.syverix.icons._24.arrowsandactions.IcSearch
import com.syverix.icons._24.basic.IcVerifiedUser
import com.syverix.icons._24.basic.IcVerifiedUserFill
import com.syverix.icons._24.card.IcFavorite
import com.syverix.icons._24.card.IcFavoriteFill
import com.syverix.icons._24.card.IcHomeFill

@Composable
fun TabBarScreen() {
    // verticalScroll comes before padding, so the 16 dp inset scrolls along with the content
    // instead of staying fixed at the edges. The background is applied first, so it fills the
    // whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppTabBar", style = DsTheme.typography.h2)
        Text(
            "MDSL molecule — persistent bottom navigation, 3..5 root sections. " +
                "Active item paints icon + label in Accent/Primary (unified across " +
                "Android and iOS — no Material 3 pill, no system blue). " +
                "Badges follow Figma Building Blocks (35:11686): dot for presence, " +
                "16 dp red circle for a single digit, pill for 10+.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // Each title describes the bar it wraps. If a sample's items or badges change, update its
        // title to match.
        TabBarSection(title = "3 items") { ThreeItemBar() }
        TabBarSection(title = "4 items") { FourItemBar() }
        TabBarSection(title = "5 items — canonical (Home / Favorite / New ad / Messages / My ads)") {
            FiveItemBar()
        }
        TabBarSection(title = "5 items with badges — dot, single-digit (3), multi-digit (12)") {
            FiveItemBarWithBadges()
        }
    }
}

@Composable
private fun TabBarSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // content() is invoked from two separate call sites, so Compose keeps a distinct remembered
    // selection for the Light and Dark copies. Tapping one bar does not move the other.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.body2, color = DsTheme.colors.textAndIcon.secondary)
        ThemedSampleSection(label = "Light", isDark = false) { content() }
        ThemedSampleSection(label = "Dark", isDark = true) { content() }
    }
}

// ---------- SAMPLE DATA ----------

@Composable
private fun ThreeItemBar() {
    // Starts on Home, index 0. onSelect writes the tapped index back into this state, so the bar
    // only changes selection through it.
    var selected by remember { mutableIntStateOf(0) }
    AppTabBar(
        items = listOf(
            AppTabBarItem(icon = Card24.IcHomeFill, label = "Home"),
            AppTabBarItem(icon = ArrowsAndActions24.IcSearch, label = "Search"),
            AppTabBarItem(icon = Basic24.IcVerifiedUser, label = "Profile", selectedIcon = Basic24.IcVerifiedUserFill),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun FourItemBar() {
    // Starts on index 1 (Favorite) so the sample opens with an item that swaps to its selectedIcon.
    var selected by remember { mutableIntStateOf(1) }
    AppTabBar(
        items = listOf(
            AppTabBarItem(icon = Card24.IcHomeFill, label = "Home"),
            AppTabBarItem(icon = Card24.IcFavorite, label = "Favorite", selectedIcon = Card24.IcFavoriteFill),
            AppTabBarItem(icon = ArrowsAndActions24.IcChats, label = "Messages"),
            AppTabBarItem(icon = Basic24.IcVerifiedUser, label = "Profile", selectedIcon = Basic24.IcVerifiedUserFill),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun FiveItemBar() {
    // canonicalFiveItems builds a new list on every recomposition. The selected index lives
    // outside that list, so rebuilding it does not reset the selection.
    var selected by remember { mutableIntStateOf(0) }
    AppTabBar(
        items = canonicalFiveItems(),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

@Composable
private fun FiveItemBarWithBadges() {
    // Starts on index 3, Messages, so the sample opens with a badged item selected. The dot badge
    // at index 1 and the pill badge at index 4 stay unselected.
    var selected by remember { mutableIntStateOf(3) }
    AppTabBar(
        items = listOf(
            AppTabBarItem(icon = Card24.IcHomeFill, label = "Home"),
            AppTabBarItem(
                icon = Card24.IcFavorite,
                label = "Favorite",
                selectedIcon = Card24.IcFavoriteFill,
                badgeCount = 0, // dot, no number
            ),
            AppTabBarItem(icon = ArrowsAndActions24.IcSearch, label = "New ad"),
            AppTabBarItem(
                icon = ArrowsAndActions24.IcChats,
                label = "Messages",
                badgeCount = 3, // single-digit red circle
            ),
            AppTabBarItem(
                icon = Basic24.IcVerifiedUser,
                label = "My ads",
                selectedIcon = Basic24.IcVerifiedUserFill,
                badgeCount = 12, // multi-digit pill
            ),
        ),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

/**
 * Same order and icons as the badge sample but with no badgeCount. Only Favorite and My ads pass a
 * selectedIcon; the other three items have none.
 */
private fun canonicalFiveItems(): List<AppTabBarItem> = listOf(
    AppTabBarItem(icon = Card24.IcHomeFill, label = "Home"),
    AppTabBarItem(icon = Card24.IcFavorite, label = "Favorite", selectedIcon = Card24.IcFavoriteFill),
    AppTabBarItem(icon = ArrowsAndActions24.IcSearch, label = "New ad"),
    AppTabBarItem(icon = ArrowsAndActions24.IcChats, label = "Messages"),
    AppTabBarItem(icon = Basic24.IcVerifiedUser, label = "My ads", selectedIcon = Basic24.IcVerifiedUserFill),
)
