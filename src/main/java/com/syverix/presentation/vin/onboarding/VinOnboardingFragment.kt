/*
 * Shows the camera-permission onboarding step of the VIN flow as a Compose screen and forwards its
 * button taps to the view model as events. The view model is built through an assisted factory
 * from the VinScannerArgs stored in the fragment arguments. When the view is created, the current
 * camera permission is pushed into the view model, the Compose content renders the UiState stream,
 * and one-off NextScreen effects arrive through handleState.
 */
package com.syverix.presentation.vin.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.presentation.vin.images.component.VinPermissionsScreen
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject

@AndroidEntryPoint
class VinOnboardingFragment : Hilt_VinOnboardingFragment<VinOnboardingState, VinOnboardingViewModel>() {

    @Inject lateinit var factory: VinOnboardingViewModel.Factory

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VinOnboardingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reads the parcelable stored under the VinScannerArgs class name; requireNotNull
                // throws IllegalArgumentException when the fragment was created without it, so
                // callers must always put these args in the bundle.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(VinScannerArgs::class.java.name, VinScannerArgs::class.java)
                } else {
                    @Suppress("DEPRECATION") arguments?.getParcelable<VinScannerArgs>(VinScannerArgs::class.java.name)
                }
                return factory.create(requireNotNull(args)) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Sent each time the view is created, so a permission granted elsewhere, such as in system
        // settings, shows once the view is rebuilt.
        viewModel.processUIEvent(VinOnboardingEvent.PermissionsGranted(isPermissionGranted(Manifest.permission.CAMERA)))
        composeView.setContent {
            // Effects share this stream, so only UiState values are kept; until the first one
            // arrives the screen treats permission as not granted.
            val state: VinOnboardingState.UiState by viewModel.provideState()
                .filterIsInstance<VinOnboardingState.UiState>()
                .collectAsState(initial = VinOnboardingState.UiState())

            SyverixAppTheme {
                VinPermissionsScreen(
                    state.isPermissionsGranted,
                    onAllowAccess = { checkCameraPermission() },
                    onAddPhoto = { viewModel.processUIEvent(VinOnboardingEvent.NextScreen()) },
                    onSkipPhoto = {  viewModel.processUIEvent(VinOnboardingEvent.NextScreen(true)) },
                    onBack = { requireActivity().finish() },
                )
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Granting camera access continues straight to the photo step, the same as tapping Add
        // photo.
        onPermissionGrantedAction = { viewModel.processUIEvent(VinOnboardingEvent.NextScreen()) }
    }

    override fun handleState(state: VinOnboardingState) {
       when(state) {
           is VinOnboardingState.Effect.NextScreen -> openNextScreen(state.images)
           is VinOnboardingState.UiState -> Unit
       }
    }
}
