/*
 * Puts the storybook textarea screen in a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Textarea — многострочный инпут. */
class TextareaFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Textarea"
    /**
     * Forwards all rendering to the storybook textarea composable.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.TextareaScreen()
}
