/*
 * Shows the storybook checkboxes screen beneath a toolbar whose back arrow pops this fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.CheckboxesScreen

class CheckboxesFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Checkboxes"

    @Composable
    override fun ScreenContent() {
        CheckboxesScreen()
    }
}
