/*
 * Hosts the storybook sheets screen as a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Sheets — экран storybook. */
class SheetsFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Sheets"
    /**
     * The body is just the storybook sheets composable.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SheetsScreen()
}
