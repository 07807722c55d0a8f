/*
 * Shows the AppTabsScreen composable as the content of a BaseDSChildFragment, with the toolbar
 * titled "App Tabs".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.AppTabsScreen

class AppTabsFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "App Tabs"

    @Composable
    override fun ScreenContent() {
        AppTabsScreen()
    }
}
