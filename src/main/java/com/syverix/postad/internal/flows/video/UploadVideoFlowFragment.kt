/*
 * Runs the video upload step of ad posting, with Android actions on one side and the view model on
 * the other. A Compose screen draws each UiState from the view model and sends screen events back
 * to it. One-off effects reach handleState, which turns them into Android actions: a source
 * chooser, gallery picker, camera capture, permission prompts, a settings dialog, an external
 * player or a toast. The results of those actions go back to the view model as events. The camera
 * path runs from an OpenCamera effect, through the permission check, to capture into the given
 * Uri, and ends with a VideoFromCameraSelected event.
 */
package com.syverix.postad.internal.flows.video

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.platform.ComposeView
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.LazyThreadSafetyMode

internal class UploadVideoFlowFragment :
    Hilt_UploadVideoFlowFragment<UploadVideoState, UploadVideoViewModel>() {

    // The view model is built by the injected factory from the PostAdNextStepInfo passed in the arguments
    override val viewModel: UploadVideoViewModel by run {
        // Store and creation extras both come from this fragment, so the view model lives as long
        // as the fragment's own store.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            UploadVideoViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // From API 33 the typed getParcelable overload is used and older versions
                        // use the deprecated one; both read the key equal to the class name of
                        // PostAdNextStepInfo.
                        val nextStepInfo: PostAdNextStepInfo? = if (Build.VERSION.SDK_INT >= 33) {
                            arguments?.getParcelable(
                                PostAdNextStepInfo::class.java.name,
                                PostAdNextStepInfo::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            arguments?.getParcelable(PostAdNextStepInfo::class.java.name)
                        }
                        // This runs on the first access of viewModel, which needs the injected
                        // factory to be set by then. If the fragment was created without the
                        // PostAdNextStepInfo argument, requireNotNull throws
                        // IllegalArgumentException.
                        return factory.create(requireNotNull(nextStepInfo)) as T
                    }
                }
            }
        )
    }

    @Inject
    lateinit var factory: UploadVideoViewModel.Factory

    @Inject
    lateinit var appSettingLauncher: AppSettingsLauncher

    override fun handleState(state: UploadVideoState) {
        // UiState needs nothing here because onCreateView collects it for the screen; every other
        // branch is a one-off effect.
        when (state) {
            is UploadVideoState.UiState -> Unit

            is UploadVideoState.Effect.ShowBannedDialog -> showBannedDialogAndFinish(
                state.message
            )

            is UploadVideoState.Effect.ShowVideoPicker -> showMediaSourcePicker(state.sources)

            is UploadVideoState.Effect.OpenCamera -> checkPermission(state.videoUri)

            is UploadVideoState.Effect.PlayVideo -> openSystemVideoPlayer(state.url)

            is UploadVideoState.Effect.ShowValidationErrorToast ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // filterIsInstance keeps effects off the screen. A default UiState is shown until the
            // first UiState arrives.
            val state by viewModel.provideState()
                .filterIsInstance<UploadVideoState.UiState>()
                .collectAsStateWithLifecycle(initialValue = UploadVideoState.UiState())

            SyverixAppTheme {
                // Keyed on the fragment, the remembered lambda stays the same object across
                // recompositions.
                val onEvent = remember(this@UploadVideoFlowFragment) {
                    { event: UploadVideoEvent -> viewModel.processUIEvent(event) }
                }

                UploadVideoScreen(
                    bar = state.actionBar,
                    bottomControls = state.bottomControls,
                    items = state.items,
                    isLoading = state.isLoading,
                    onEventAction = onEvent
                )
            }
        }
    }

    private fun openSystemVideoPlayer(url: String) {
        // With no app able to play the URL, only a warning is logged and the user sees nothing.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(url.toUri(), "video/*")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("UploadVideoFlow", "No app can handle video URL $url", e)
        }
    }

    /**
     * The launchers are registered while fields are initialised, before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val systemGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            viewModel.processUIEvent(UploadVideoEvent.VideoSelected(uri = it))
        }
    }

    private val captureVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { success ->
        if (success) {
            viewModel.processUIEvent(UploadVideoEvent.VideoFromCameraSelected)
        }
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored; the permission is checked again after returning from
        // settings.
        if (isPermissionGranted(Manifest.permission.CAMERA))
            viewModel.processUIEvent(UploadVideoEvent.CameraPermissionGranted)
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            viewModel.processUIEvent(UploadVideoEvent.CameraPermissionGranted)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openAppSettings()
        }
    }

    private fun checkPermission(videoUri: Uri) {
        // The cases in order: if granted, capture at once; if a rationale should be shown, open
        // the settings dialog; otherwise ask for the permission.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            captureVideoLauncher.launch(videoUri)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openAppSettings()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openAppSettings() {
        // Settings open only after the dialog's positive button; settingsLauncher handles the
        // return.
        showCameraPermissionRationaleDialog(onPositiveClickAction = { appSettingLauncher.launch(settingsLauncher) })
    }

    private fun showMediaSourcePicker(sources: List<MediaSource>) {
        MediaSourceChooserFragment.newInstance(sources)
            .apply {
                // Gallery is handled here with a video-only picker. The camera choice is only
                // reported to the view model and starts no capture here, since capture is launched
                // from handleState on an OpenCamera effect.
                setOnSourceSelectListener { mediaSource ->
                    when (mediaSource.source) {
                        SourceItem.GALLERY -> systemGalleryLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.VideoOnly
                            )
                        )

                        SourceItem.CAMERA -> viewModel.processUIEvent(UploadVideoEvent.CameraSourceSelected)

                        else -> Unit
                    }
                }
            }
            .show(childFragmentManager)
    }
}
