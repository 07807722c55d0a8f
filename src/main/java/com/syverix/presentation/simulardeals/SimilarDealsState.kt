/*
 * Screen states for similar deals: one persistent UI snapshot plus one-shot effects, with the base
 * flag telling them apart.
 */
package com.syverix.presentation.simulardeals

import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.base.BaseState

sealed class SimilarDealsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * Passes false as isSingleAction, while ShowError keeps the default true.
     */
    data class UiState(
        val isLoadingState: Boolean = true,
        val title: String = "",
        val coordinates: Coordinates? = null,
        val items : List<RealEstateSimilarDeal> = emptyList()
    ) : SimilarDealsState(false)

    object Effect {
        data class ShowError(val message: String) : SimilarDealsState()
    }
}
