/*
 * Screen states for personal statistics: Close is a one-shot action, while UiState persists with
 * the advert title, date range and statistics.
 */
package com.syverix.presentation.personal.statistics

import com.aldenex.base.BaseState

sealed class PersonalStatisticsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data object Close : PersonalStatisticsState()

    data class UiState(
        val advertTitle: String = "",
        val dateRange: String = "",
        val statistics: PersonalStatisticsUiState = PersonalStatisticsUiState.Loading,
    ) : PersonalStatisticsState(false)

}
