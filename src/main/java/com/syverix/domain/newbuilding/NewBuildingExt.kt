/*
 * Builds the agents-and-contacts state from a building, turning the developer into an extra agent
 * entry that carries the building's own contacts.
 */
package com.syverix.domain.newbuilding

import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState

fun NewBuilding.toAgentsContactsState() =
  AgentContactsState(
    id = id,
    newBuilding = this,
    logo = logo,
    agents = agents,
    developer = NewBuildingAgent(
      id = developer.id,
      name = developer.name,
      logo = developer.logo,
      color = developer.color,
      contacts = this.contacts,
    ),
  )
