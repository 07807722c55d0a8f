/*
 * Builds the offer cards for one new-building block and handles taps on those cards and on the
 * contact buttons. Two experiment flags, read once at construction, choose the card type, the
 * spacing and the header content. uiState is built from those flags and the block's offers, and
 * getDefaultScreenState returns it. Each click first logs an analytics event and then sends a
 * one-off state through sendStateToUi.
 */
package com.syverix.presentation.newbuilding.features

import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOfferItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOfferRedesignItem
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.syverix.domain.newbuilding.toAgentsContactsState
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.presentation.newbuilding.isExperimentSecondIncrementEnabled
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.xwray.groupie.Group
import com.xwray.groupie.viewbinding.BindableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingFeaturesViewModel @AssistedInject constructor(
    @Assisted private val block: NewBuildingBlock,
    @Assisted private val newBuilding: NewBuilding,
    private val featureToggleProvider: FeatureToggleProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<NewBuildingFeaturesEvent, NewBuildingFeaturesState>() {

    @AssistedFactory
    interface Factory {
        fun create(block: NewBuildingBlock, newBuilding: NewBuilding): NewBuildingFeaturesViewModel
    }

    private val isSecondIncrementEnabled =
        featureToggleProvider.isExperimentSecondIncrementEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign)

    /**
     * The second increment implies the redesign: with the base experiment off but the second
     * increment on, this is still true.
     */
    private val isRedesignEnabled =
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign) ||
        isSecondIncrementEnabled

    /**
     * Shared by every card. With the second increment on, the offer opens in the details view.
     * Otherwise the offer's images open in a gallery: an offer with 3 images gives 3 big-image
     * urls at index 0. An offer without images does nothing beyond the logged event.
     */
    private val onOfferClickAction = { offer: NewBuildingOffer ->
        eventTracker.logEvent(
            event = Event.NewBuildingLayoutClick(
                page = Analytics.Page.ALL_OFFERS,
                advertId = newBuilding.id.toInt(),
                adCategory = -999
            ),
            type = AnalyticsType.ANALYTICS3
        )
        if (isSecondIncrementEnabled) {
            sendStateToUi(NewBuildingFeaturesState.ShowOfferDetails(offer, newBuilding))
        } else if (offer.images.isNotEmpty()) {
            sendStateToUi(NewBuildingFeaturesState.ShowFullscreenGallery(offer.images.map { it.big }))
        }
    }

    override fun getDefaultScreenState(): NewBuildingFeaturesState = uiState

    /**
     * This must stay declared after the flags and onOfferClickAction, because buildFeaturesItems
     * reads them while it runs. Kotlin initializes properties in declaration order, so declared
     * earlier they would not yet be set.
     */
    private var uiState = NewBuildingFeaturesState.UiState(
        title = if (isSecondIncrementEnabled) newBuilding.title else block.title,
        subtitle = if (isSecondIncrementEnabled) newBuilding.info.find { it.slug == "building_type" }?.description else null,
        showContactsButton = isSecondIncrementEnabled,
        showOffersTitle = isSecondIncrementEnabled,
        items = buildFeaturesItems()
    )

    override fun processUIEvent(event: NewBuildingFeaturesEvent) {
        when (event) {
            NewBuildingFeaturesEvent.Back -> navigate(NavigationCommand.Back)
            NewBuildingFeaturesEvent.ContactsActionClicked -> handleContactsClick()
            NewBuildingFeaturesEvent.DeveloperContactsActionClicked -> {
                sendStateToUi(NewBuildingFeaturesState.ShowContactDetail(newBuilding))
            }
        }
    }

    private fun handleContactsClick() {
        eventTracker.logEvent(
            event = Event.NewBuildingConnectWithSellerClick(
                page = Analytics.Page.ALL_OFFERS,
                advertId = newBuilding.id.toInt(),
                adCategory = -999
            ),
            type = AnalyticsType.ANALYTICS4
        )
        // Opens the agents sheet only when the building lists agents. Otherwise it falls back to
        // the same contact detail that DeveloperContactsActionClicked opens.
        if (newBuilding.agents.isNotEmpty()) {
            sendStateToUi(NewBuildingFeaturesState.ShowAgentsContacts(newBuilding.toAgentsContactsState()))
        } else {
            sendStateToUi(NewBuildingFeaturesState.ShowContactDetail(newBuilding))
        }
    }

    /**
     * One card per offer, in offer order. Without the redesign a spacer follows each card: 3
     * offers give 6 groups (card, space, card, space, card, space), and with the redesign they
     * give 3. No offers gives an empty list.
     */
    private fun buildFeaturesItems(): List<Group> {
        return buildList {
            block.offers.forEach { offer ->
                add(offerItem(offer))
                if (!isRedesignEnabled) {
                    add(SpaceItem(R.dimen.size_8x))
                }
            }
        }
    }

    /**
     * The redesigned card shows a chevron only with the second increment, when tapping it opens
     * offer details.
     */
    private fun offerItem(offer: NewBuildingOffer): BindableItem<*> {
        return if (isRedesignEnabled) {
            NewBuildingCardOfferRedesignItem(
                offer = offer,
                shouldShowChevron = isSecondIncrementEnabled,
                onOfferClickAction = onOfferClickAction
            )
        } else {
            NewBuildingCardOfferItem(
                offer = offer,
                onOfferClickAction = onOfferClickAction
            )
        }
    }

    companion object
}
