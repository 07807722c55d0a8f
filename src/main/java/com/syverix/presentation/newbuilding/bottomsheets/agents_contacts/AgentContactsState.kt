/*
 * Parcelable snapshot of one new building's contact data, passed to the agents bottom sheet inside
 * its ScreenInfo arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Agents default to an empty list and contacts to null, so callers may omit both.
 */
@Parcelize
data class AgentContactsState(
    val id: Long,
    val newBuilding: NewBuilding,
    val logo: String,
    val agents: List<NewBuildingAgent> = emptyList(),
    val developer: NewBuildingAgent,
    val contacts: NewBuildingContact? = null,
) : DomainModel
