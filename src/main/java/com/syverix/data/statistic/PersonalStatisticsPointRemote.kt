/*
 * Holds one dated favorites point with added and removed figures; every field is nullable and
 * defaults to null.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class PersonalStatisticsPointRemote(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("favorites")
    val favorites: Int? = null,
    @SerializedName("added")
    val added: Int? = null,
    @SerializedName("removed")
    val removed: Int? = null,
)
