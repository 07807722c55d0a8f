/*
 * One parcelable statistics point: view, contact and favorite counts for one epoch day.
 */
package com.syverix.domain.statistics

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalStatisticsPoint(
    val dateEpochDay: Long,
    val views: Int,
    val contacts: Int,
    val favorites: Int,
) : DomainModel
