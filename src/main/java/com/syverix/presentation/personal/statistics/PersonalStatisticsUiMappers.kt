/*
 * Turns domain statistics into chart UI state. Points are sorted by day, then kept daily or merged
 * into monthly points once the span reaches two whole months. Totals pass through unchanged, and
 * no points yields Empty.
 */
package com.syverix.presentation.personal.statistics

import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.statistics.PersonalStatisticsPoint

import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal fun PersonalStatistics.toUiState(): PersonalStatisticsUiState {
    // Sorting makes first() and last() the earliest and latest days for the span below.
    val pointsSorted = points.sortedBy { it.dateEpochDay }
    if (pointsSorted.isEmpty()) return PersonalStatisticsUiState.Empty

    val firstDate = LocalDate.ofEpochDay(pointsSorted.first().dateEpochDay)
    val lastDate = LocalDate.ofEpochDay(pointsSorted.last().dateEpochDay)
    // Counts whole months only: 15 Jan to 14 Mar gives 1 and stays daily, while 15 Jan to 15 Mar
    // gives 2.
    val monthsBetween = ChronoUnit.MONTHS.between(firstDate, lastDate)

    // Spans of two months or more are shown as one point per month
    val points = if (monthsBetween >= 2) {
        aggregateByMonth(pointsSorted)
    } else {
        pointsSorted.map {
            PersonalStatisticsUiState.Content.Point(
                epochDay = it.dateEpochDay,
                views = it.views,
                contacts = it.contacts,
                favorites = it.favorites
            )
        }
    }

    return PersonalStatisticsUiState.Content(
        totalViews = totalViews,
        totalContacts = totalContacts,
        totalFavorites = totalFavorites,
        points = points
    )
}

/**
 * Each (year, month) bucket becomes one point dated the 1st of that month with summed counts, then
 * the buckets are ordered by date.
 */
internal fun aggregateByMonth(points: List<PersonalStatisticsPoint>): List<PersonalStatisticsUiState.Content.Point> =
    points.groupBy {
        val date = LocalDate.ofEpochDay(it.dateEpochDay)
        date.year to date.monthValue
    }.map { (key, monthPoints) ->
        PersonalStatisticsUiState.Content.Point(
            epochDay = LocalDate.of(key.first, key.second, 1).toEpochDay(),
            views = monthPoints.sumOf { it.views },
            contacts = monthPoints.sumOf { it.contacts },
            favorites = monthPoints.sumOf { it.favorites }
        )
    }.sortedBy { it.epochDay }
