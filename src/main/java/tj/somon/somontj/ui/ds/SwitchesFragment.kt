/*
 * Hosts the storybook switches screen as a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Switches — переключатели. */
class SwitchesFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Switches"
    /**
     * Forwards the composable body to the storybook screen.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SwitchesScreen()
}
