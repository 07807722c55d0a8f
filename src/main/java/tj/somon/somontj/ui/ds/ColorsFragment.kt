/*
 * Shows the storybook colors screen in the padded area below the back-arrow toolbar.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ColorsScreen

class ColorsFragment : BaseDSChildFragment() {

    override val toolbarTitle = "Colors"

    @Composable
    override fun ScreenContent() {
        ColorsScreen()
    }
}
