/*
 * Shows the storybook segment control screen inside a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Segment Control — экран storybook. */
class SegmentControlFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Segment Control"
    /**
     * Delegates the whole body to the storybook composable.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SegmentControlScreen()
}
