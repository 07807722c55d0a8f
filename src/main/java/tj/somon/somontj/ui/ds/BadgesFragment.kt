/*
 * Shows the BadgesScreen composable as the content of a BaseDSChildFragment, with the toolbar
 * titled "Badges".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.BadgesScreen

class BadgesFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Badges"

    @Composable
    override fun ScreenContent() {
        BadgesScreen()
    }
}
