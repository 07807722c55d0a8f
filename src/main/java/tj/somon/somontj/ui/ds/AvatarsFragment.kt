/*
 * Shows the AvatarsScreen composable as the content of a BaseDSChildFragment, with the toolbar
 * titled "Avatars".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.AvatarsScreen

class AvatarsFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Avatars"

    @Composable
    override fun ScreenContent() {
        AvatarsScreen()
    }
}
