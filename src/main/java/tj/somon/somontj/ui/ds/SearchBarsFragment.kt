/*
 * Shows the SearchBarsScreen composable as the content of a BaseDSChildFragment page titled
 * "Search Bars".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.SearchBarsScreen

class SearchBarsFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Search Bars"

    @Composable
    override fun ScreenContent() {
        SearchBarsScreen()
    }
}
