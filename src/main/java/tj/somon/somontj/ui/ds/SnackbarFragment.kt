/*
 * Puts the storybook snackbar screen in a design-system child fragment.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable

/** Snackbar — экран storybook. */
class SnackbarFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Snackbar"
    /**
     * All visible content is the storybook snackbar screen.
     */
    @Composable override fun ScreenContent() = com.syverix.storybook.screens.SnackbarScreen()
}
