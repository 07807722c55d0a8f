/*
 * Hosts the storybook tab bar screen as a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Tab Bar — экран storybook. */
class TabBarFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Tab Bar"
    /**
     * Adds no extra layout and shows only the storybook tab bar screen.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.TabBarScreen()
}
