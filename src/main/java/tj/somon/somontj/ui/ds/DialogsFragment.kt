/*
 * Gives BaseDSChildFragment the title "Dialogs" and DialogsScreen as its composable content.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.DialogsScreen

class DialogsFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Dialogs"

    @Composable
    override fun ScreenContent() {
        DialogsScreen()
    }
}
