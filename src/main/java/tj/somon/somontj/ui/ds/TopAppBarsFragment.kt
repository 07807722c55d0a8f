package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Top App Bars v2 — экран storybook. */
class TopAppBarsFragment : BaseDSChildFragment() {
    /**
     * The title says "v2", but the class and screen names do not.
     */
    override val toolbarTitle = "Top app bars v2"
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.TopAppBarsScreen()
}
