/*
 * Lists the states the new-building offers screen can receive. UiState holds the header text, two
 * display flags and the Groupie groups to render. The other four subclasses carry one-off
 * commands: offer details, a fullscreen gallery, agent contacts or a contact detail.
 */
package com.syverix.presentation.newbuilding.features

import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

/**
 * UiState passes false for isSingleAction, while every other subclass keeps the default true.
 */
sealed class NewBuildingFeaturesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val title: String,
        val subtitle: String?,
        val showContactsButton: Boolean,
        val showOffersTitle: Boolean,
        val items: List<Group>
    ) : NewBuildingFeaturesState(false)

    data class ShowOfferDetails(
        val offer: NewBuildingOffer,
        val newBuilding: NewBuilding
    ) : NewBuildingFeaturesState()

    data class ShowFullscreenGallery(
        val urls: List<String>,
        val index: Int = 0,
    ) : NewBuildingFeaturesState()

    data class ShowAgentsContacts(val agentContactsState: AgentContactsState) : NewBuildingFeaturesState()
    data class ShowContactDetail(val newBuilding: NewBuilding) : NewBuildingFeaturesState()
}
