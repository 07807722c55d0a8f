/*
 * Gives BaseDSChildFragment the title "FAB Bars" and FabBarsScreen as its composable content.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.FabBarsScreen

class FabBarsFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "FAB Bars"

    @Composable
    override fun ScreenContent() {
        FabBarsScreen()
    }
}
