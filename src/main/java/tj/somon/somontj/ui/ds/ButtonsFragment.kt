/*
 * Shows the storybook buttons screen inside the base toolbar scaffold.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ButtonsScreen

class ButtonsFragment : BaseDSChildFragment() {

    /**
     * Passed to the toolbar as its title.
     */
    override val toolbarTitle = "Buttons"

    @Composable
    override fun ScreenContent() {
        ButtonsScreen()
    }
}
