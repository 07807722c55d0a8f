/*
 * Runs an editor for an ad's photo list. Init seeds adId and texts from params and starts the
 * load; events remove photos, upload picked files or save the final id list through the
 * repository. Loaded photos are split so that floor plans are held aside as ids and appended after
 * the editable photos when saving. Every step reads the current state through uiState and replaces
 * it with push, so each update copies the latest state. A failed load, upload or save sets
 * errorTitle, and a successful save emits Saved.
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
import kotlinx.coroutines.withContext

/**
 * Photos editor for the score panel. Lets the seller upload new photos
 * and remove existing ones before saving.
 *
 * Floor-plan ids are kept from the initial load and re-submitted
 * together with the seller's edits; this editor doesn't show them.
 */
class ScorePhotosFixViewModel(
    private val repository: SellerCabinetRepository,
    private val dispatchers: DispatcherProvider,
    private val loadingErrorStrings: LoadingErrorStrings,
    override val uiStateM: ScorePhotosFixStateManager,
    override val navManager: ScorePhotosFixNavigationManager,
    private val params: ScorePhotosFixParams,
) : ViewModel(), WithUIStateManger<ScorePhotosFixState>, WithNavigationManager<ScorePhotosFixEffect> {

    /**
     * The adId pushed here is the one save later reads back from state when calling the repository
     * and building the Saved effect.
     */
    init {
        push(
            uiState.copy(
                adId = params.adId,
                uiTexts = params.uiTexts,
            ),
        )
        loadCurrentPhotos()
    }

    fun onEvent(event: ScorePhotosFixEvent) {
        when (event) {
            is ScorePhotosFixEvent.PhotosPicked -> uploadPicked(event.photos)
            is ScorePhotosFixEvent.RemovePhoto -> {
                // Drops every photo whose id matches; an unknown id leaves the list unchanged but
                // still clears errorTitle.
                val next = uiState.photos.filterNot { it.id == event.photoId }
                push(uiState.copy(photos = next, errorTitle = null))
            }
            is ScorePhotosFixEvent.SaveClicked -> save()
            is ScorePhotosFixEvent.BackClicked -> navigate(ScorePhotosFixEffect.NavigateBack)
        }
    }

    fun loadCurrentPhotos() {
        viewModelScope.launch(dispatchers.default) {
            repository.getAdPhotos(params.adId)
                .onSuccess { all ->
                    push(
                        uiState.copy(
                            // Floor plans are kept out of the editable
                            // list and re-sent unchanged on save.
                            photos = all.filterNot { it.isFloorPlan },
                            floorPlanIds = all.filter { it.isFloorPlan }.map { it.id },
                            isLoading = false,
                        ),
                    )
                }
                .onFailure {
                    // isLoading is cleared only on success, so a failed load leaves it as it was
                    // and just sets errorTitle.
                    push(
                        uiState.copy(errorTitle = loadingErrorStrings.title),
                    )
                }
        }
    }

    fun uploadPicked(picked: List<PickedPhoto>) {
        // An empty pick returns before the counter is touched, so no upload is counted that never
        // finishes.
        if (picked.isEmpty()) return
        // The counter rises by the whole batch at once and falls by one as each upload finishes.
        // For example, picking 3 photos raises it from 0 to 3, and it returns to 0 once all three
        // finish, whether they succeed or fail.
        push(uiState.copy(uploadsInFlight = uiState.uploadsInFlight + picked.size, errorTitle = null))
        viewModelScope.launch {
            // Uploads run one after another in a single coroutine, so results are appended in pick
            // order and one failure doesn't stop the rest.
            picked.forEach { photo ->
                withContext(dispatchers.default) { repository.uploadAdPhoto(photo.bytes, photo.fileName) }
                    .onSuccess { asset ->
                        push(
                            uiState.copy(
                                photos = uiState.photos + asset,
                                uploadsInFlight = uiState.uploadsInFlight - 1,
                            ),
                        )
                    }
                    .onFailure {
                        push(
                            uiState.copy(
                                uploadsInFlight = uiState.uploadsInFlight - 1,
                                errorTitle = loadingErrorStrings.title,
                            ),
                        )
                    }
            }
        }
    }

    private fun save() {
        // Returns with no state change when the state reports that saving isn't enabled.
        if (!uiState.isSaveEnabled) return
        // Ids are fixed before the coroutine starts: editable photos in list order, then floor
        // plans. For example, photos [5, 7] with floor plans [9] send [5, 7, 9].
        val ids = uiState.photos.map { it.id } + uiState.floorPlanIds
        push(uiState.copy(isSaving = true, errorTitle = null))
        viewModelScope.launch(dispatchers.default) {
            repository.updateAdPhotos(uiState.adId, ids)
                .onSuccess {
                    // isSaving stays true on success; only the Saved effect is emitted.
                    navigate(ScorePhotosFixEffect.Saved(uiState.adId))
                }
                .onFailure {
                    push(uiState.copy(isSaving = false, errorTitle = loadingErrorStrings.title))
                }
        }
    }
}
