/*
 * Shows the storybook section header screen inside a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Section Header — секционный заголовок. */
class SectionHeaderFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Section Header"
    /**
     * The content comes only from the storybook composable.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SectionHeaderScreen()
}
