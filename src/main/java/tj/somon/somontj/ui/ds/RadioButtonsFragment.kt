/*
 * Shows the RadioButtonsScreen composable as the content of a BaseDSChildFragment page whose
 * toolbar reads "Radio Buttons".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.RadioButtonsScreen

class RadioButtonsFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Radio Buttons"

    @Composable
    override fun ScreenContent() {
        RadioButtonsScreen()
    }
}
