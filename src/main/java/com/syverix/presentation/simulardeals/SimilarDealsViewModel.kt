/*
 * Loads similar deals for one advert and pushes screen state to the UI. Loading starts only on a
 * MapIsReady or Retry event. uiState keeps the constructor coordinates and is replaced only on
 * success. On an error, the view model sends an unsaved copy with loading turned off, then a
 * ShowError effect.
 */
package com.syverix.presentation.simulardeals

import com.syverix.bazaraki.R
import com.syverix.domain.common.Coordinates
import com.syverix.presentation.simulardeals.SimilarDealsState.UiState
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy

class SimilarDealsViewModel(
    private val advertId: Int,
    private val coordinates: Coordinates?,
    private val resources: ResourcesProvider,
    private val repository: NewBuildingRepository
) : BaseViewModel<SimilarDealsEvent, SimilarDealsState>() {

    /**
     * Holds the last successful state, since error copies are not stored. A Retry after a failed
     * first load therefore still shows empty title and items.
     */
    private var uiState = UiState(coordinates = coordinates)

    private fun loadSimilarDeals(advertId: Int) {
        repository.getRealEstateSimilarCard(advertId)
            .subscribeBy(onError = {
                sendStateToUi(uiState.copy(isLoadingState = false))
                sendStateToUi(SimilarDealsState.Effect.ShowError((resources.getString(R.string.server_error))))
            }, onSuccess = {
                uiState = uiState.copy(isLoadingState = false, title = it.title, items = it.items)
                sendStateToUi(uiState)
            })
            .connect()
    }

    override fun processUIEvent(event: SimilarDealsEvent) {
        when (event) {
            SimilarDealsEvent.MapIsReady -> loadSimilarDeals(advertId)
            SimilarDealsEvent.Retry -> {
                // Shows loading before the reload; this copy is not written back to uiState.
                sendStateToUi(uiState.copy(isLoadingState = true))
                loadSimilarDeals(advertId)
            }
        }
    }

    /**
     * Returns whatever uiState holds at call time: initially loading, with only coordinates set.
     */
    override fun getDefaultScreenState(): SimilarDealsState = uiState

    interface Factory {
        fun create(advertId: Int, coordinates: Coordinates?): SimilarDealsViewModel
    }
}
