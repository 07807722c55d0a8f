/*
 * Hosts a Compose screen that collects VIN images. User actions go to the view model as events,
 * and one-off effects from the view model open dialogs or move to the next screen. Images come
 * either from the system photo picker or from a VinScannerFragment sheet, chosen through
 * SourceChooserFragment. Both paths end in a HandleSelectedImage event. The view model's factory
 * needs VinScannerArgs stored in the fragment arguments under that class's name.
 */
package com.syverix.presentation.vin.images

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.presentation.vin.VinScannerFragment
import com.syverix.presentation.vin.images.component.VinImagesScreen
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment

@AndroidEntryPoint
class VinImagesFragment : Hilt_VinImagesFragment<VinImagesState, VinImagesViewModel>() {

    @Inject
    lateinit var factory: VinImagesViewModel.Factory

    /**
     * Created lazily on first access. If the arguments lack VinScannerArgs, creation throws
     * IllegalStateException instead of building a view model without its input.
     */
    override val viewModel: VinImagesViewModel by viewModels {
        // Builds the view model from the VinScannerArgs passed in the fragment arguments
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // From API 33 the typed getParcelable overload is used, and older versions fall
                // back to the untyped one. Both read the same key, VinScannerArgs' class name.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(VinScannerArgs::class.java.name, VinScannerArgs::class.java)
                } else {
                    arguments?.getParcelable<VinScannerArgs>(VinScannerArgs::class.java.name)
                } ?: error("Required value was null.")

                @Suppress("UNCHECKED_CAST")
                return factory.create(args) as VM
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. A null uri means the picker was dismissed, and nothing is
     * sent.
     */
    val systemGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                viewModel.processUIEvent(VinImagesEvent.HandleSelectedImage(uri = it))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            // Only UiState emissions reach the screen, so effects never replace what is drawn. A
            // default UiState is shown until the first one arrives.
            val state = viewModel.provideState()
                .filterIsInstance<VinImagesState.UiState>()
                .collectAsState(VinImagesState.UiState())

            SyverixAppTheme {
                VinImagesScreen(
                    state = state.value,
                    onEvent = viewModel::processUIEvent,
                    onNext = { viewModel.processUIEvent(VinImagesEvent.NextScreen(isSkipped = false)) },
                    onSkip = { viewModel.processUIEvent(VinImagesEvent.NextScreen(isSkipped = true)) },
                    onBack = { requireActivity().finish() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scanner opens only through this callback, which checkCameraPermission's path relies
        // on.
        onPermissionGrantedAction = {
            openScanner()
        }
        // A scanner sheet restored by the fragment manager needs its listener attached again.
        childFragmentManager.fragments.filterIsInstance<VinScannerFragment>().forEach { scanner ->
            scanner.onTakePictureListener = {
                viewModel.processUIEvent(VinImagesEvent.HandleSelectedImage(it))
            }
        }
    }

    /**
     * UiState needs no action here because the Compose content collects it itself.
     */
    override fun handleState(state: VinImagesState) {
        when (state) {
            is VinImagesState.Effect.NextScreen -> openNextScreen(state.images)
            is VinImagesState.Effect.OpenImageSourceDialog -> openSourceChooser()
            is VinImagesState.UiState -> Unit
        }
    }

    fun openSourceChooser() {
        val fragment = SourceChooserFragment.newInstance().apply {
            // GALLERY opens the picker limited to images. Every other source item goes through the
            // camera permission check and then, through onPermissionGrantedAction, to the scanner.
            onSourceSelectListener = { _, item ->
                when (item) {
                    SourceItem.GALLERY -> systemGalleryLauncher.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )

                    else -> checkCameraPermission()
                }
            }
        }
        fragment.show(childFragmentManager)
    }

    fun openScanner() {
        val fragment = VinScannerFragment()
        // Captured pictures become the same event the gallery path sends, so the view model treats
        // both sources alike.
        fragment.onTakePictureListener = {
            viewModel.processUIEvent(VinImagesEvent.HandleSelectedImage(it))
        }
        fragment.show(childFragmentManager)
    }
}
