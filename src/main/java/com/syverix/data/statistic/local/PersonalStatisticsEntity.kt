/*
 * Stores an item's view, contact and favorite totals, its update time and its per-day points.
 */
package com.syverix.data.statistic.local

data class PersonalStatisticsEntity(
    val itemId: Long,
    val totalViews: Int,
    val totalContacts: Int,
    val totalFavorites: Int,
    val updatedAtMillis: Long,
    val points: List<PersonalStatisticsPointEntity>,
)
