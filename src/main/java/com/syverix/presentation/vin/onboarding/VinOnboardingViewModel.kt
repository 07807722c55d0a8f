/*
 * Holds the onboarding screen state and turns each UI event into a new UiState, a NextScreen
 * effect or a navigation command.
 */
package com.syverix.presentation.vin.onboarding

import com.syverix.bazaraki.R
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.syverix.presentation.vin.onboarding.VinOnboardingState.Effect
import com.syverix.presentation.vin.onboarding.VinOnboardingState.UiState
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand.To
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class VinOnboardingViewModel @AssistedInject constructor(@Assisted internal val args: VinScannerArgs): BaseViewModel<VinOnboardingEvent, VinOnboardingState>() {

    /**
     * Kept so permission updates copy the latest value and getDefaultScreenState returns it.
     */
    var uiState: UiState = UiState()

    override fun getDefaultScreenState(): VinOnboardingState = uiState

    override fun processUIEvent(event: VinOnboardingEvent) {
        when(event) {
            is VinOnboardingEvent.NextScreen -> handleOnNextClickAction(event.isSkipped)
            is VinOnboardingEvent.PermissionsGranted -> updateUiState(uiState.copy(isPermissionsGranted = event.isGranted))
        }
    }

    fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Skipping emits NextScreen with VinDocuments(null, null), so the next step receives no
     * documents; otherwise navigation goes to the images action, carrying the original scanner
     * args as a bundle.
     */
    private fun handleOnNextClickAction(isSkipped: Boolean) {
        if (isSkipped) {
            sendStateToUi(Effect.NextScreen(VinDocuments(null, null)))
        } else {
            navigate(To(R.id.openVinImagesAction, args.toBundle()))
        }
    }

    /**
     * Lets the fragment supply the runtime args while Dagger builds the rest of the view model.
     */
    @AssistedFactory interface Factory {
        fun create(defaultDocuments: VinScannerArgs): VinOnboardingViewModel
    }
}
