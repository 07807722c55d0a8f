/*
 * Actions the statistics screen sends to its view model: going back or retrying.
 */
package com.syverix.presentation.personal.statistics

sealed interface PersonalStatisticsEvent {
    data object Back : PersonalStatisticsEvent
    data object Retry : PersonalStatisticsEvent
}
