/*
 * Drives the price fix screen by seeding state from the params, updating the typed price, and
 * sending it to the repository on save. Every step reads the current state and pushes a copy, so
 * the state manager holds the only shared state, and navigation effects carry the result out.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.coroutines.launch

class ScorePriceFixViewModel(
    private val repository: SellerCabinetRepository,
    private val dispatchers: DispatcherProvider,
    private val loadingErrorStrings: LoadingErrorStrings,
    override val uiStateM: ScorePriceFixStateManager,
    override val navManager: ScorePriceFixNavigationManager,
    private val params: ScorePriceFixParams,
) : ViewModel(), WithUIStateManger<ScorePriceFixState>, WithNavigationManager<ScorePriceFixEffect> {

    /**
     * The current price is cut to a whole number, so 1499.9 becomes "1499"; with no comparison the
     * field starts empty.
     */
    init {
        push(
            getUiState().copy(
                adId = params.adId,
                title = params.recommendation.title,
                summary = params.recommendation.summary,
                priceComparison = params.recommendation.priceComparison,
                priceInput = params.recommendation.priceComparison?.current?.toLong()?.toString() ?: "",
                uiTexts = params.uiTexts,
                adImageUrl = params.adImageUrl,
            ),
        )
    }

    fun onEvent(event: ScorePriceFixEvent) {
        // A newly typed price clears the last save error.
        when (event) {
            is ScorePriceFixEvent.PriceChanged -> push(getUiState().copy(priceInput = event.value, errorText = null))
            is ScorePriceFixEvent.SaveClicked -> save()
            is ScorePriceFixEvent.BackClicked -> navigate(ScorePriceFixEffect.NavigateBack)
        }
    }

    private fun save() {
        val price = getUiState().priceInput
        // The guard rejects a save while one is running, so repeated taps send only one request.
        if (!getUiState().isSaveEnabled) return
        push(getUiState().copy(isSaving = true, errorText = null))
        viewModelScope.launch(dispatchers.default) {
            // On success the screen navigates away with the ad id; on failure it re-enables saving
            // and shows the generic loading error title.
            repository.updateAdPrice(getUiState().adId, price).onSuccess {
                navigate(ScorePriceFixEffect.Saved(getUiState().adId))
            }.onFailure {
                push(getUiState().copy(isSaving = false, errorText = loadingErrorStrings.title))
            }
        }
    }
}
