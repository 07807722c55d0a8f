/*
 * States of the statistics section: Loading, Error with an optional message, Empty, and Content
 * with totals plus chart points.
 */
package com.syverix.presentation.personal.statistics

sealed interface PersonalStatisticsUiState {
    data object Loading : PersonalStatisticsUiState

    data class Error(val message: String?) : PersonalStatisticsUiState

    data object Empty : PersonalStatisticsUiState

    data class Content(
        val totalViews: Int,
        val totalContacts: Int,
        val totalFavorites: Int,
        val points: List<Point>
    ) : PersonalStatisticsUiState {
        /**
         * One chart point: a day, or a month's first day when aggregated.
         */
        data class Point(
            val epochDay: Long,
            val views: Int,
            val contacts: Int,
            val favorites: Int
        )
    }
}
