/*
 * Loads the personal statistics of one item from ApiService and converts the response to the
 * domain model.
 */
package com.syverix.repository.statistics

import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.toDomain

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tj.somon.somontj.retrofit.ApiService

class PersonalStatisticsRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : PersonalStatisticsRepository {

    override suspend fun refreshStatistics(itemId: Long): PersonalStatistics = withContext(Dispatchers.IO) {
        apiService.getPersonalStatistics(itemId).toDomain(itemId)
    }
}
