/*
 * Groups a statistics response's view, contact-view and favorites series with its start and end
 * dates; the two view series share one value type.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class PersonalStatisticsRemote(
    @SerializedName("adv_views")
    val views: List<PersonalStatisticsValueRemote>? = null,
    @SerializedName("phone_views")
    val contactViews: List<PersonalStatisticsValueRemote>? = null,
    @SerializedName("adv_favorites")
    val favorites: List<PersonalStatisticsPointRemote>? = null,
    @SerializedName("start_dt")
    val startDate: String? = null,
    @SerializedName("end_dt")
    val endDate: String? = null,
)
