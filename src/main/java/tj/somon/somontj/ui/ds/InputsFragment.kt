/*
 * Shows the InputsScreen composable as the content of a BaseDSChildFragment page titled "Inputs".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.InputsScreen

class InputsFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Inputs"

    @Composable
    override fun ScreenContent() {
        InputsScreen()
    }
}
