package com.syverix.storybook

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitFor
import com.syverix.bazaraki.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.BackendStandInTest

/** The design-system catalogue that the menu's design-system entry opens, and the component pages it lists. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemScreensTest : BackendStandInTest() {

    private fun find(fm: FragmentManager): Fragment? =
        fm.fragments.firstOrNull { it is MenuFragment } ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }

    @Test
    fun catalogueListsTheComponentsAndOpensTheirPages() {
        val activity = launchApp()
        click(activity, activity.getString(R.string.main_tab_menu))
        waitFor(activity, "the menu tab opens") { find(activity.supportFragmentManager) != null }
        // the entry is left out of the menu's list (debug builds reach it), so its click is sent as the list would
        (find(activity.supportFragmentManager) as MenuFragment).viewModel.handleMenuClick(MenuItem.DESIGN_SYSTEM)
        waitFor(activity, "the catalogue lists the components") { "Buttons" in it && "Colors (MDSL tokens)" in it && "Switches" in it }

        click(activity, "Buttons")
        val buttons = waitFor(activity, "the buttons page shows its buttons") { it.count { t -> t == "Button" } >= 4 }
        assertTrue(buttons.toString(), "Action" in buttons)
    }
}
