/*
 * Shows the storybook chips screen, aligned top-start below the toolbar.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ChipsScreen

class ChipsFragment : BaseDSChildFragment() {

    /**
     * Literal title text for the toolbar.
     */
    override val toolbarTitle = "Chips"

    @Composable
    override fun ScreenContent() {
        ChipsScreen()
    }
}
