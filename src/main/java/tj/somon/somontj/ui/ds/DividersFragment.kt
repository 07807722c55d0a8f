/*
 * Gives BaseDSChildFragment the title "Dividers" and DividersScreen as its composable content.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.DividersScreen

class DividersFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Dividers"

    @Composable
    override fun ScreenContent() {
        DividersScreen()
    }
}
