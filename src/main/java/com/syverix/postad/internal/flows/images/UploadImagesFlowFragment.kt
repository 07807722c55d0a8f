/*
 * Runs the image-upload step of the ad-posting flow as a Compose screen, passing user events to
 * UploadImagesViewModel and turning its one-off effects into platform actions. The view model is
 * built lazily from a PostAdNextStepInfo read from the fragment arguments. Emitted states go two
 * ways: UiState values drive the Compose screen, while Effect values reach handleState and open
 * the media-source picker, the crop activity, a toast or the banned dialog. Results from the
 * picker and the cropper return to the view model as PickImages and CroppedImageResult events.
 */
package com.syverix.postad.internal.flows.images

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.syverix.postad.R
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.aldenex.AppImagePicker
import com.aldenex.ResourcesProvider
import com.aldenex.extensions.lazyViewModel
import com.aldenex.picker.MediaSource
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject
import android.net.Uri

internal class UploadImagesFlowFragment : Hilt_UploadImagesFlowFragment<
    UploadImagesState,
    UploadImagesViewModel
>() {

    @Inject
    lateinit var factory: UploadImagesViewModel.Factory

    // The argument key is the PostAdNextStepInfo class name. On first access of viewModel,
    // requireNotNull throws IllegalArgumentException if that argument is missing.
    override val viewModel: UploadImagesViewModel by lazyViewModel<UploadImagesViewModel> {
        // API 33 added the typed getParcelable overload; older releases only have the deprecated
        // untyped one.
        val nextStepInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
        }
        factory.create(requireNotNull(nextStepInfo))
    }

    @Inject
    lateinit var resources: ResourcesProvider

    private lateinit var imagePicker: AppImagePicker
    // Lives on the fragment instance, not the view, so it stays false when only the view is
    // recreated and resets only when the fragment itself is recreated.
    private var isInitialView: Boolean = true
    // Registered as a field initializer because result launchers have to be registered before the
    // fragment is created.
    private val cropImageLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // A cancelled or failed crop is ignored. A successful result without a content URI
            // shows the cropper's error message, or the fallback string when there is none.
            result.uriContent?.let { uri ->
                viewModel.processUIEvent(
                    UploadImagesEvent.CroppedImageResult(uri)
                )
            } ?: run {
                val errorMessage = result.error?.message ?: getString(R.string.create_ad_pick_image_error)
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because it needs a context and the fragment. It must exist before any
        // ShowMediaSourceDialog effect is handled, or the lateinit access throws.
        imagePicker = AppImagePicker(requireContext(), resources, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The filter drops Effect emissions so the screen recomposes only on UiState. A
                // default UiState renders until the first real one arrives.
                val state by viewModel.provideState()
                    .filterIsInstance<UploadImagesState.UiState>()
                    .collectAsStateWithLifecycle(
                        initialValue = UploadImagesState.UiState()
                    )
                SyverixAppTheme {
                    // Keying remember on the fragment keeps one lambda across recompositions, so
                    // UploadImagesScreen does not see a new onEvent on every pass.
                    val onEvent = remember(this@UploadImagesFlowFragment) {
                        { event: UploadImagesEvent -> viewModel.processUIEvent(event) }
                    }
                    UploadImagesScreen(
                        state = state,
                        onEvent = onEvent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view creation skips the refresh. Each later one, such as returning to a
        // back-stacked fragment whose view was destroyed, sends RefreshOnReturn.
        if (isInitialView) {
            isInitialView = false
            return
        }
        viewModel.processUIEvent(UploadImagesEvent.RefreshOnReturn)
    }

    override fun handleState(state: UploadImagesState) {
        when (state) {
            is UploadImagesState.UiState -> Unit

            is UploadImagesState.Effect.ShowBannedDialog -> {
                showBannedDialogAndFinish(state.message)
            }

            is UploadImagesState.Effect.ShowMediaSourceDialog -> {
                showMediaSourceDialog(state.sources, state.maxCount)
            }

            is UploadImagesState.Effect.OpenCropScreen -> {
                startCropScreen(state.uri)
            }

            is UploadImagesState.Effect.ShowValidationErrorToast -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showMediaSourceDialog(sources: List<MediaSource>, maxCount: Int?) {
        // Set again on every dialog, so picked URIs always go to the current view model through
        // the latest listener.
        imagePicker.setOnImageUriResultListener {
            viewModel.processUIEvent(
                UploadImagesEvent.PickImages(it)
            )
        }
        imagePicker.show(
            this,
            sources,
            maxCount
        )
    }

    private fun startCropScreen(uri: Uri) {
        // RESIZE_INSIDE keeps the aspect ratio within 1200x1200, so a 4000x3000 crop comes out at
        // 1200x900 with compression quality 100. A padding ratio of 0 makes the crop window start
        // at the full image.
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri,
                CropImageOptions(
                    initialCropWindowPaddingRatio = 0f,
                    allowFlipping = false,
                    activityBackgroundColor = ContextCompat.getColor(requireContext(), R.color.background_primary),
                    toolbarColor = ContextCompat.getColor(requireContext(), R.color.background_primary),
                    toolbarTitleColor = ContextCompat.getColor(requireContext(), R.color.text_primary),
                    toolbarBackButtonColor = ContextCompat.getColor(requireContext(), R.color.icon_primary),
                    toolbarTintColor = ContextCompat.getColor(requireContext(), R.color.icon_primary),
                    borderLineColor = ContextCompat.getColor(requireContext(), R.color.icon_primary),
                    borderCornerColor = ContextCompat.getColor(requireContext(), R.color.brand_color),
                    activityMenuIconColor = ContextCompat.getColor(requireContext(), R.color.icon_primary),
                    activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.text_primary),
                    guidelinesColor = ContextCompat.getColor(requireContext(), R.color.icon_primary),
                    guidelines = CropImageView.Guidelines.ON_TOUCH,
                    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                    outputRequestWidth = 1200,
                    outputRequestHeight = 1200,
                    outputCompressQuality = 100,
                    activityTitle = getString(R.string.activity_edit_photo),
                    cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action),
                )
            )
        )
    }
}
