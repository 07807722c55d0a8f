/*
 * One day's view, contact and favorite counts, with the day kept as an epoch-day number.
 */
package com.syverix.data.statistic.local

data class PersonalStatisticsPointEntity(
    val dateEpochDay: Long,
    val views: Int,
    val contacts: Int,
    val favorites: Int,
)
