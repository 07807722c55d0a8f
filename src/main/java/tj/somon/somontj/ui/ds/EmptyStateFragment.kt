/*
 * Gives BaseDSChildFragment the title "Empty State" and EmptyStateScreen as its composable
 * content.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.EmptyStateScreen

class EmptyStateFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Empty State"

    @Composable
    override fun ScreenContent() {
        EmptyStateScreen()
    }
}
