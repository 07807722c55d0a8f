/*
 * Parcelable holder that carries a location sheet's toolbar title and feature list through the
 * fragment arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFeaturesInfo(
    val title: String,
    val items: List<NewBuildingLocationFeature>,
) : DomainModel
