/*
 * Hosts the floor-plan step of posting an ad as a Compose screen whose view model is built from a
 * PostAdNextStepInfo passed in the fragment arguments. The screen renders only UiState values from
 * the view model's state stream, and the remaining states come through handleState as one-off
 * effects such as dialogs and toasts. UI events from the screen, from returning to the fragment
 * and from the image picker all go back through processUIEvent. The image picker is created in
 * onCreate and must exist before any media-source effect arrives.
 */
package com.syverix.postad.internal.flows.floorplan

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.aldenex.AppImagePicker
import com.aldenex.ResourcesProvider
import com.aldenex.picker.MediaSource
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

internal class FloorPlanFlowFragment :
    Hilt_FloorPlanFlowFragment<FloorPlanFlowState, FloorPlanFlowViewModel>() {
    @Inject
    lateinit var factory: FloorPlanFlowViewModel.Factory

    @Inject
    lateinit var resourcesProvider: ResourcesProvider

    private lateinit var imagePicker: AppImagePicker

    override val viewModel: FloorPlanFlowViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                factory.create(
                    checkNotNull(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // checkNotNull throws IllegalStateException when the arguments are
                            // missing or hold no PostAdNextStepInfo under its class-name key, so
                            // the fragment must be created with that bundle.
                            arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                        },
                    ),
                ) as VM
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs both a context and the fragment itself, so it cannot be built at property
        // initialisation; showMediaSourceDialog relies on this lateinit being set.
        imagePicker = AppImagePicker(requireContext(), resourcesProvider, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val state by viewModel.provideState()
                .filterIsInstance<FloorPlanFlowState.UiState>()
                .collectAsStateWithLifecycle(FloorPlanFlowState.UiState())
            SyverixAppTheme {
                FloorPlanFlowScreen(state, viewModel::processUIEvent)
            }
        }
    }

    // The first view creation needs no refresh; later ones mean the user came back to this screen.
    private var isInitialView = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isInitialView) {
            isInitialView = false
        } else {
            // A second or later view creation on the same fragment instance asks the view model to
            // reload its data.
            viewModel.processUIEvent(FloorPlanFlowEvent.RefreshOnReturn)
        }
    }

    /**
     * UiState needs no action here because the Compose content already renders it.
     */
    override fun handleState(state: FloorPlanFlowState) = when (state) {
        is FloorPlanFlowState.UiState -> Unit
        is FloorPlanFlowState.Effect.ShowBannedDialog ->
            showBannedDialogAndFinish(state.message)

        is FloorPlanFlowState.Effect.ShowMediaSourceDialog ->
            showMediaSourceDialog(state.sources)

        is FloorPlanFlowState.Effect.ShowValidationErrorToast ->
            Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
    }

    private fun showMediaSourceDialog(sources: List<MediaSource>) {
        // Each call replaces the previous listener; only the first returned URI is used, and an
        // empty result sends no event.
        imagePicker.setOnImageUriResultListener { uriList ->
            uriList.firstOrNull()?.let { uri ->
                viewModel.processUIEvent(FloorPlanFlowEvent.PickImage(uri))
            }
        }
        imagePicker.show(this, sources, 1)
    }

    companion object
}
