/*
 * Shows the ProgressScreen composable as the content of a BaseDSChildFragment page titled
 * "Progress".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ProgressScreen

class ProgressFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Progress"

    @Composable
    override fun ScreenContent() {
        ProgressScreen()
    }
}
