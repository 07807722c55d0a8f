/*
 * Gives BaseDSChildFragment the title "Image Cards" and ImageCardsScreen as its composable
 * content.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ImageCardsScreen

class ImageCardsFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Image Cards"

    @Composable
    override fun ScreenContent() {
        ImageCardsScreen()
    }
}
