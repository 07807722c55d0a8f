/*
 * Parcelable carrier for the construction sheet's title and progress entries, passed through
 * fragment arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class ConstructionInfo(val title: String, val items: List<NewBuildingProgress>) : DomainModel
