/*
 * Closed set of taps the bottom sheet reports, each carrying the agent or developer whose contacts
 * were tapped.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import com.syverix.domain.newbuilding.card.NewBuildingAgent

sealed class AgentsContactsBottomSheetEvent {
    data class AgentContactsClicked(val agent: NewBuildingAgent) : AgentsContactsBottomSheetEvent()
    data class DeveloperContactsClicked(val developer: NewBuildingAgent) : AgentsContactsBottomSheetEvent()
}
