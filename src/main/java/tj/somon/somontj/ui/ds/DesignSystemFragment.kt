/*
 * Presents the design-system catalog and sends each entry the user picks to its own demo.
 * onCreateView returns a ComposeView that renders DesignSystemScreen inside SyverixAppTheme. The
 * screen reports the chosen DSScreen through a callback, and a when maps each case either to a
 * Navigation destination id or, for the post-ad flow, to an Activity built by the injected
 * PostAdFeature. Both the screen's own back action and onBackPressed go up the NavController. The
 * activity launcher is registered while the fragment is constructed, so it is ready before any
 * click arrives.
 */
package tj.somon.somontj.ui.ds

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.syverix.postad.contract.PostAdFeature
import com.syverix.storybook.screens.DSScreen
import com.syverix.storybook.screens.DesignSystemScreen
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.extension.findNavControllerOrNull

@AndroidEntryPoint
class DesignSystemFragment : Hilt_DesignSystemFragment() {

    /**
     * Hilt assigns this on attach, and only the PostAdNewFlow branch reads it; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var postAdFeature: PostAdFeature

    // The activity result is not used.
    private val launcherActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = {},
        )

    /**
     * A new ComposeView, and so a new composition, is built each time the view is created,
     * including when this fragment returns from the back stack. The suppression covers the length
     * of the when that routes the entries.
     */
    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // setContent only stores the composable; the ComposeView composes it once it is attached
        // to a window.
        setContent {
            // Wraps the whole catalog so it reads the theme values provided by SyverixAppTheme.
            SyverixAppTheme {
                // The child fragment manager lets the screen host fragments scoped to this one.
                // Entries picked there come back through onScreenClickAction.
                DesignSystemScreen(
                    manager = childFragmentManager,
                    onScreenClickAction = { screen ->
                        when (screen) {
                            is DSScreen.DescriptionTextField -> {
                                // DescriptionTextField is the one case matched by type because it
                                // carries data. Its screen.data is turned into a Bundle and passed
                                // as the arguments of textFieldFragment, while every other
                                // navigate call here passes no arguments.
                                findNavController().navigate(
                                    R.id.textFieldFragment,
                                    screen.data.toBundle(),
                                )
                            }
                            // Each remaining case is a single object matched by equality and maps
                            // to one destination id. That id must be reachable from the
                            // NavController's current destination, or navigate throws
                            // IllegalArgumentException, so a new DSScreen entry needs both a
                            // branch here and a destination in the graph.
                            DSScreen.UploadVideoWidget -> {
                                findNavController().navigate(
                                    R.id.uploadVideoWidgetFragment,
                                )
                            }
                            DSScreen.PriceInputWidget -> {
                                findNavController().navigate(
                                    R.id.priceInputWidgetFragment,
                                )
                            }
                            // DraggableList opens uploadImageFragment, so this destination id does
                            // not share the entry's name.
                            DSScreen.DraggableList -> {
                                findNavController().navigate(
                                    R.id.uploadImageFragment,
                                )
                            }
                            DSScreen.Buttons -> {
                                findNavController().navigate(
                                    R.id.buttonsFragment,
                                )
                            }
                            DSScreen.Colors -> {
                                findNavController().navigate(
                                    R.id.colorsFragment
                                )
                            }
                            DSScreen.Dividers -> {
                                findNavController().navigate(
                                    R.id.dividersFragment
                                )
                            }
                            DSScreen.Tabs -> {
                                findNavController().navigate(
                                    R.id.appTabsFragment
                                )
                            }
                            DSScreen.SegmentControl -> {
                                findNavController().navigate(
                                    R.id.segmentControlFragment
                                )
                            }
                            DSScreen.Switches -> {
                                findNavController().navigate(
                                    R.id.switchesFragment
                                )
                            }
                            DSScreen.Checkboxes -> {
                                findNavController().navigate(
                                    R.id.checkboxesFragment
                                )
                            }
                            DSScreen.RadioButtons -> {
                                findNavController().navigate(
                                    R.id.radioButtonsFragment
                                )
                            }
                            DSScreen.Chips -> {
                                findNavController().navigate(
                                    R.id.chipsFragment
                                )
                            }
                            DSScreen.FabBars -> {
                                findNavController().navigate(
                                    R.id.fabBarsFragment
                                )
                            }
                            DSScreen.TabBar -> {
                                findNavController().navigate(
                                    R.id.tabBarFragment
                                )
                            }
                            DSScreen.Avatars -> {
                                findNavController().navigate(
                                    R.id.avatarsFragment
                                )
                            }
                            DSScreen.Badges -> {
                                findNavController().navigate(
                                    R.id.badgesFragment
                                )
                            }
                            DSScreen.TopAppBars -> {
                                findNavController().navigate(
                                    R.id.topAppBarsFragment
                                )
                            }
                            DSScreen.Snackbar -> {
                                findNavController().navigate(
                                    R.id.snackbarFragment
                                )
                            }
                            DSScreen.Progress -> {
                                findNavController().navigate(
                                    R.id.progressFragment
                                )
                            }
                            DSScreen.Skeleton -> {
                                findNavController().navigate(
                                    R.id.skeletonFragment
                                )
                            }
                            DSScreen.ImageCards -> {
                                findNavController().navigate(
                                    R.id.imageCardsFragment
                                )
                            }
                            // ListItem goes to listItemCanonicalFragment rather than to an id
                            // named after the entry.
                            DSScreen.ListItem -> {
                                findNavController().navigate(
                                    R.id.listItemCanonicalFragment
                                )
                            }
                            DSScreen.Dialogs -> {
                                findNavController().navigate(
                                    R.id.dialogsFragment
                                )
                            }
                            DSScreen.Sheets -> {
                                findNavController().navigate(
                                    R.id.sheetsFragment
                                )
                            }
                            DSScreen.EmptyState -> {
                                findNavController().navigate(
                                    R.id.emptyStateFragment
                                )
                            }
                            DSScreen.SectionHeader -> {
                                findNavController().navigate(
                                    R.id.sectionHeaderFragment
                                )
                            }
                            DSScreen.Inputs -> {
                                findNavController().navigate(
                                    R.id.inputsFragment
                                )
                            }
                            DSScreen.SearchBars -> {
                                findNavController().navigate(
                                    R.id.searchBarsFragment
                                )
                            }
                            DSScreen.Select -> {
                                findNavController().navigate(
                                    R.id.selectFragment
                                )
                            }
                            DSScreen.Textarea -> {
                                findNavController().navigate(
                                    R.id.textareaFragment
                                )
                            }
                            // This is the only entry that leaves the navigation graph:
                            // postAdFeature builds the Intent and the launcher starts it. The
                            // result callback is empty, so nothing happens here when that activity
                            // finishes.
                            DSScreen.PostAdNewFlow -> {
                                launcherActivity.launch(postAdFeature.getIntent(requireContext()))
                            }
                        }
                    },
                    onBackAction = { findNavController().navigateUp() },
                )
            }
        }
    }

    /**
     * Goes up in the navigation graph when findNavControllerOrNull returns a controller, and does
     * nothing when it returns null. onBackAction differs: it uses findNavController, which throws
     * IllegalStateException when no NavController is found.
     */
    override fun onBackPressed() {
        findNavControllerOrNull()?.navigateUp()
    }
}
