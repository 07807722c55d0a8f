/*
 * Flips the favourite flag in the UI at once, then saves it, undoing the flip if the use case
 * fails.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

internal suspend fun AdvertDetailViewModel.toggleFavoriteAdvert(currentState: AdvertDetailState, advertId: Int) {
    // Optimistic Update
    val newFavoriteState = !currentState.isFavorite
    // The flip comes from currentState, not uiState: false pushes true, and a failure pushes false
    // back.
    push(uiState.copy(isFavorite = newFavoriteState))

    val success = toggleFavoriteUseCase(advertId, newFavoriteState).isSuccess
    if (success) {
         navManager.navigate(AdvertDetailEffect.FavoriteChanged(advertId, newFavoriteState))
    } else {
        // Revert on failure
        push(uiState.copy(isFavorite = !newFavoriteState))
    }
}
