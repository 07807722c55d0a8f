/*
 * Drives the ad description editor: on creation it seeds the ad id and text map from params, then
 * loads the stored description in the background. Typing replaces the description and clears any
 * error. Save runs only when the state allows it: it marks the state as saving, then emits a Saved
 * effect on success, or clears saving and shows the error title on failure. Back emits a
 * navigation effect without saving.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.launch

class ScoreDescriptionFixViewModel(
    private val repository: SellerCabinetRepository,
    private val dispatchers: DispatcherProvider,
    private val loadingErrorStrings: LoadingErrorStrings,
    override val uiStateM: ScoreDescriptionFixStateManager,
    override val navManager: ScoreDescriptionFixNavigationManager,
    private val params: ScoreDescriptionFixParams,
) : ViewModel(),
    WithUIStateManger<ScoreDescriptionFixState>,
    WithNavigationManager<ScoreDescriptionFixEffect> {

    init {
        // Seeding has to happen before the load, because save later reads the ad id from the state
        // rather than from params.
        push(uiState.copy(adId = params.adId, uiTexts = params.uiTexts))
        loadCurrentDescription()
    }

    fun onEvent(event: ScoreDescriptionFixEvent) {
        when (event) {
            is ScoreDescriptionFixEvent.DescriptionChanged -> {
                push(uiState.copy(description = event.value, errorText = null))
            }

            ScoreDescriptionFixEvent.SaveClicked -> save()
            ScoreDescriptionFixEvent.BackClicked -> navigate(ScoreDescriptionFixEffect.NavigateBack)
        }
    }

    fun loadCurrentDescription() {
        viewModelScope.launch(dispatchers.default) {
            val result = repository.getAdDescription(params.adId)
            // A failed load falls back to an empty description and shows the load error
            push(
                uiState.copy(
                    description = result.getOrNull().orEmpty(),
                    isLoading = false,
                    errorText = if (result.isFailure) loadingErrorStrings.title else uiState.errorText,
                )
            )
        }
    }

    fun save() {
        // Blocks double taps and saving during the load: a set isSaving or isLoading flag, or
        // blank text, returns early.
        if (!uiState.isSaveEnabled) return
        // Captured before the launch, so the value sent is the text as it was at the moment of the
        // click.
        val value = uiState.description
        push(uiState.copy(isSaving = true, errorText = null))
        viewModelScope.launch(dispatchers.default) {
            val result = repository.updateAdDescription(uiState.adId, value)
            if (result.isSuccess) {
                // On success isSaving is left true, so the save button stays disabled after Saved
                // is emitted.
                navigate(ScoreDescriptionFixEffect.Saved(uiState.adId))
            }
            if (result.isFailure) {
                push(uiState.copy(isSaving = false, errorText = loadingErrorStrings.title))
            }
        }
    }
}
