/*
 * Puts the storybook skeleton screen in a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Skeleton — экран storybook. */
class SkeletonFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Skeleton"
    /**
     * The expression body forwards straight to the storybook composable.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SkeletonScreen()
}
