/*
 * Hosts the IMEI entry step of the ad-posting flow as a Compose screen inside a fragment, driven
 * by a view model whose state stream carries both UI state and one-off effects. The view model is
 * built for this fragment from a step-info parcelable read from the arguments. UI states are
 * rendered by the Compose content, and handleState reacts to effects. Opening the scanner first
 * checks the camera permission, which can lead to the system prompt or a detour through app
 * settings. The scanned value comes back through a fragment result listener and is passed to the
 * view model as an event.
 */
package com.syverix.postad.internal.flows.imei

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.syverix.postad.R
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterIsInstance

internal class ImeiFlowFragment :
    Hilt_ImeiFlowFragment<ImeiFlowState, ImeiFlowViewModel>() {

    @Inject lateinit var factory: ImeiFlowViewModel.Factory
    @Inject lateinit var appSettingLauncher: AppSettingsLauncher

    // Scoped to this fragment; the injected factory gets the step info passed in the arguments.
    override val viewModel: ImeiFlowViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is resolved on first use, so the store and extras are read from this fragment
        // only when the view model is first requested.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            ImeiFlowViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    /**
                     * Runs only when the view model is first created for this store.
                     * requireNotNull throws IllegalArgumentException if the arguments lack the
                     * step info.
                     */
                    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                        // The step info is stored under its class's fully qualified name. On API
                        // 33 and later the typed overload is used, and older versions use the
                        // deprecated untyped call.
                        val stepInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.getParcelable(
                                PostAdNextStepInfo::class.java.name,
                                PostAdNextStepInfo::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                        }
                        // The cast assumes the requested class is ImeiFlowViewModel, the only
                        // class this factory is asked for.
                        @Suppress("UNCHECKED_CAST")
                        return factory.create(requireNotNull(stepInfo)) as VM
                    }
                }
            }
        )
    }

    /**
     * On return from settings the permission is checked again, because the result carries no grant
     * information. If it is still denied, nothing happens.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val cameraGranted = isPermissionGranted(Manifest.permission.CAMERA)

        if (cameraGranted) {
            navigateToScanner()
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            navigateToScanner()
        } else {
            // When the request is denied and no rationale is due, the system will not prompt
            // again, so the user is sent toward app settings.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openAppSettings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for barcode scanner result
        val packageName = requireContext().packageName
        // The keys are prefixed with the package name and must match those the scanner fragment
        // uses. A result without a string value is ignored.
        setFragmentResultListener("$packageName.BARCODE_RESULT_KEY") { _, bundle ->
            bundle.getString("$packageName.ARG_BARCODE_RESULT")?.let { value ->
                viewModel.processUIEvent(ImeiFlowEvent.ImeiScanned(value))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Only UiState values reach the screen; effects are handled by handleState instead.
            val uiStateFlow = viewModel.provideState()
                .filterIsInstance<ImeiFlowState.UiState>()

            // A default UiState is shown until the first state arrives.
            val state by uiStateFlow.collectAsStateWithLifecycle(initialValue = ImeiFlowState.UiState())

            SyverixAppTheme {
                // Keying on the fragment keeps one lambda instance across recompositions, so the
                // screen sees an unchanged callback.
                val onEvent = remember(this@ImeiFlowFragment) {
                    { event: ImeiFlowEvent -> viewModel.processUIEvent(event) }
                }

                ImeiFlowScreen(
                    bar = state.actionBar,
                    payload = state.payload,
                    value = state.imeiValue,
                    error = state.errorText,
                    bottomControls = state.bottomControls,
                    isLoading = state.isLoading,
                    onEvent = onEvent
                )
            }
        }
    }

    override fun handleState(state: ImeiFlowState) {
        // UiState needs no action here because the Compose content already renders it.
        when (state) {
            is ImeiFlowState.UiState -> { /* no-op */ }
            is ImeiFlowState.Effect.OpenScanner -> startScanner()
            is ImeiFlowState.Effect.ShowBannedDialog -> showBannedDialogAndFinish(
                state.message
            )
            is ImeiFlowState.Effect.ShowValidationErrorToast ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun startScanner() {
        val hasPermission = isPermissionGranted(Manifest.permission.CAMERA)

        if (hasPermission) {
            navigateToScanner()
        } else {
            // If a rationale is due, the settings dialog is shown instead of the prompt. Otherwise
            // the system prompt is shown, and its result goes to cameraPermissionLauncher.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openAppSettings()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    fun navigateToScanner() {
        findNavController().navigate(R.id.scannerFragment)
    }

    /**
     * Settings are opened through settingsLauncher, so returning from them re-runs the permission
     * check there.
     */
    private fun openAppSettings() {
        showCameraPermissionRationaleDialog {
            appSettingLauncher.launch(settingsLauncher)
        }
    }
}
