/*
 * Hosts the storybook select screen as a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Select — экран storybook. */
class SelectFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Select"
    /**
     * Adds no layout of its own and calls the storybook screen.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SelectScreen()
}
