package tj.somon.somontj.ui.ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.storybook.components.AppToolbar
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.ui.global.BaseFragment

/**
 * Base class for design system showcase screens.
 *
 * Wraps any [ScreenContent] element with an [AppToolbar] on top that shows the
 * screen-specific title and a back arrow that pops the fragment from the back stack.
 */
abstract class BaseDSChildFragment : BaseFragment() {

    /**
     * Title to show when the screen is opened.
     */
    abstract val toolbarTitle: String

    /**
     * Drawn inside the scaffold body, padded below the toolbar and aligned to the top start
     * corner.
     */
    @Composable
    abstract fun ScreenContent()

    /**
     * Final so every showcase screen gets the same theme, toolbar and back handling; subclasses
     * supply only the title and content.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = { AppToolbar(title = toolbarTitle, icon = ArrowsAndActions24.IcArrowBackShort, onBackClick = { findNavController().popBackStack() }) },
                        content = { Box(modifier = Modifier.padding(it), contentAlignment = Alignment.TopStart) { ScreenContent() }  }
                    )
                }
            }
        }
    }

    /**
     * Hardware back matches the toolbar arrow by popping this screen off the navigation back
     * stack.
     */
    override fun onBackPressed() {
        findNavController().popBackStack()
    }
}
