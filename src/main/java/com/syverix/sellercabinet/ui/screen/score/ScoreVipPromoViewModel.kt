/*
 * Promo screen view model that pushes the opening params into state on creation and then turns
 * user events into navigation effects. Back emits NavigateBack. Continue builds ContinueToPricing
 * from the current state rather than from the original params, so any later state push changes
 * what is forwarded.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.lifecycle.ViewModel

import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

class ScoreVipPromoViewModel(
    params: ScoreVipPromoParams,
    override val uiStateM: ScoreVipPromoStateManager,
    override val navManager: ScoreVipPromoNavigationManager,
) : ViewModel(), WithUIStateManger<ScoreVipPromoState>, WithNavigationManager<ScoreVipPromoEffect> {

    init {
        push(
            uiState.copy(
                adId = params.adId,
                fixKey = params.fixKey,
                arm = params.arm,
                uiTexts = params.uiTexts,
            )
        )
    }

    fun onEvent(event: ScoreVipPromoEvent) {
        when (event) {
            is ScoreVipPromoEvent.NavigateBack -> navigate(ScoreVipPromoEffect.NavigateBack)
            is ScoreVipPromoEvent.ContinueClicked -> {
                // uiState is read at click time, and uiTexts is not part of the pricing effect.
                navigate(
                    ScoreVipPromoEffect.ContinueToPricing(
                        adId = uiState.adId,
                        fixKey = uiState.fixKey,
                        arm = uiState.arm,
                    )
                )
            }
        }
    }
}
