/*
 * Parcelable domain model that bundles an item's view, contact and favorite totals with its list
 * of statistics points.
 */
package com.syverix.domain.statistics

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalStatistics(
    val itemId: Long,
    val totalViews: Int,
    val totalContacts: Int,
    val totalFavorites: Int,
    val points: List<PersonalStatisticsPoint>,
    val updatedAtMillis: Long,
) : DomainModel
