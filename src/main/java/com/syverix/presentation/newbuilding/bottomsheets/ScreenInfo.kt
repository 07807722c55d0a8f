package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.statistic.Analytics

/**
 * @param developer the developer
 * @param contacts the contacts of the developer
 * @param newBuilding the new building, if any
 * @param page the analytics page
 */
@Parcelize
data class ScreenInfo(
    val developer: Developer,
    val contacts: NewBuildingContact?,
    val newBuilding: NewBuilding?,
    val page: Analytics.Page,
) : DomainModel
