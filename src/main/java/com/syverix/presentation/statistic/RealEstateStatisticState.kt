/*
 * Holds the statistics screen's state: one non-single-action UI state with a title and the Groupie
 * groups to render.
 */
package com.syverix.presentation.statistic

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class RealEstateStatisticState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(
        val title: String = "",
        val items: List<Group> = emptyList()
    ) : RealEstateStatisticState(false)
}
