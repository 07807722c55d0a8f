/*
 * Hosts the composable UploadVideoWidgetScreen as a design-system child page with a fixed toolbar
 * title.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.UploadVideoWidgetScreen

class UploadVideoWidgetFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "Upload Video Widget"

    @Composable
    override fun ScreenContent() {
        UploadVideoWidgetScreen()
    }
}
