package com.syverix.domain.newbuilding

import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState

/**
 * The developer becomes one extra agent entry that reuses this building's contacts, which may be
 * null.
 */
fun NewBuilding.toAgentsContactsState() =
  AgentContactsState(
    id = id,
    item = this,
    image = logo,
    agents = agents,
    developerAgent = NewBuildingAgent(
      id = developer.id,
      name = developer.name,
      image = developer.logo,
      color = developer.color,
      contacts = this.contacts,
    ),
  )
