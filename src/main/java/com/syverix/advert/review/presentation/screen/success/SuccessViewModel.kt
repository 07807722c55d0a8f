/*
 * Loads the review config for one advert as soon as the view model is created, and turns the
 * result into SuccessState updates pushed through the UI state manager. It pushes a loading state
 * first, then either the success and promo content or an error message. The close event is
 * forwarded as a navigation event.
 */
package com.syverix.advert.review.presentation.screen.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.launch

class SuccessViewModel(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    override val uiStateM: UIStateManager<SuccessState>,
    override val navManager: NavigationManager<NavSuccessEvent>,
    val advertId: Int
) : ViewModel(), WithUIStateManger<SuccessState>, WithNavigationManager<NavSuccessEvent> {

    init {
        loadSuccessContent()
    }

    fun loadSuccessContent() {
        viewModelScope.launch {
            // Clearing error here means a retried load starts from a plain loading state.
            push(uiState.copy(isLoading = true, error = null))

            when (val result = getReviewConfigUseCase(advertId)) {
                is Result.Success -> {
                    // promoSuccess becomes null when the config has no promo. The error was
                    // already cleared above.
                    push(
                        uiState.copy(
                            isLoading = false,
                            successContent = result.data.success,
                            promoSuccess = result.data.promo?.success
                        )
                    )
                }
                is Result.Error -> {
                    // Only isLoading and error change, so content from an earlier successful load
                    // stays in the state.
                    push(
                        uiState.copy(
                            isLoading = false,
                            error = result.exception.message
                        )
                    )
                }
                // A Loading result pushes nothing, which leaves isLoading true.
                Result.Loading -> Unit
            }
        }
    }

    fun handleEvent(event: SuccessEvent) {
        when (event) {
            SuccessEvent.CloseEvent -> {
                // Closing is left to whoever handles the navigation event, and no UI state changes
                // here.
                navManager.navigate(NavSuccessEvent.NavigateClose)
            }
        }
    }

    interface Factory {
        fun create(advertId: Int): SuccessViewModel
    }
}
