/*
 * Contract for fetching fresh personal statistics of a single item.
 */
package com.syverix.repository.statistics

import com.syverix.domain.statistics.PersonalStatistics

interface PersonalStatisticsRepository {
    suspend fun refreshStatistics(itemId: Long): PersonalStatistics
}
