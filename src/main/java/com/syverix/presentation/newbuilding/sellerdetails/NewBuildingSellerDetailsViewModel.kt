/*
 * Builds the seller-details screen for a new-building agent and reacts to its clicks. In init, the
 * agent's logo, color and contact rows become a UiState that is sent to the UI and also returned
 * as the default screen state. processUIEvent routes each event: address and website clicks go
 * straight to SystemProvider, back navigates, and phone, email and WhatsApp clicks first log
 * analytics events and then act. The agent, advert id, building and analytics page come per screen
 * through Factory.create, and the rest is injected.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.analytics.NewBuildingUniqueShowPhone
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class NewBuildingSellerDetailsViewModel @AssistedInject constructor(
    @Assisted("agent") private val agent: NewBuildingAgent,
    @Assisted("advertId") private val advertId: Long,
    @Assisted("newBuilding") private val newBuilding: NewBuilding,
    @Assisted("analyticsPage") private val page: Analytics.Page,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager
) : BaseViewModel<NewBuildingSellerDetailsEvent, NewBuildingSellerDetailsState>()
{
    /**
     * Assigned only in init and never replaced, so getDefaultScreenState returns the state built
     * there.
     */
    private var uiState : NewBuildingSellerDetailsState.UiState

    init {
        // Contact rows are built before the state is sent, and a null agent.contacts gives a state
        // with no rows.
        uiState = NewBuildingSellerDetailsState.UiState(agent.logo,agent.color,buildContactItems())
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: NewBuildingSellerDetailsEvent)
    {
        when(event)
        {
            is NewBuildingSellerDetailsEvent.AddressClicked -> systemProvider.openGoogleMaps(event.latitude,event.longitude)
            is NewBuildingSellerDetailsEvent.EmailUsActionClicked -> emailClicked(event)
            is NewBuildingSellerDetailsEvent.PhoneCallActionClicked -> phoneClicked(event)
            is NewBuildingSellerDetailsEvent.WebsiteClicked -> systemProvider.openUrl(event.url)
            is NewBuildingSellerDetailsEvent.WhatsAppActionClicked -> whatsAppClicked(event)
            NewBuildingSellerDetailsEvent.BackClicked -> navigate(NavigationCommand.Back)
        }
    }

    override fun getDefaultScreenState(): NewBuildingSellerDetailsState = uiState


    private fun emailClicked(emailEvent: NewBuildingSellerDetailsEvent.EmailUsActionClicked)
    {
        // advertId is narrowed with toInt, which keeps only its low 32 bits.
        eventTracker.logEvent(Event.EmailButtonClick(page, advertId.toInt(), -999), AnalyticsType.ANALYTICS3)
        // The effect's email is read from agent.contacts and becomes an empty string when contacts
        // is null.
        val email = agent.contacts?.email ?: ""
        sendStateToUi(NewBuildingSellerDetailsState.Effect.ShowEmailSending(agent.name,email,agent.id))
    }

    /**
     * Logs a show-phone click and a FLYER unique-show-phone event with the building's id, price
     * and info and the profile id, then hands the row's number to SystemProvider.
     */
    private fun phoneClicked(phoneEvent: NewBuildingSellerDetailsEvent.PhoneCallActionClicked)
    {
        eventTracker.logEvent(Event.ShowPhoneClick(page,advertId.toInt(), -999),AnalyticsType.ANALYTICS4)
        eventTracker.logEvent(NewBuildingUniqueShowPhone(newBuilding.id,newBuilding.price,prefManager.profileId,newBuilding.info), AnalyticsType.FLYER)
        systemProvider.handleCallToPhone(phoneEvent.phone)
    }

    /**
     * Logs the WhatsApp click to both ANALYTICS3 and FLYER before passing the row's WhatsApp value
     * to SystemProvider.
     */
    private fun whatsAppClicked(event: NewBuildingSellerDetailsEvent.WhatsAppActionClicked)
    {
        eventTracker.logEvent(Event.WhatsappButtonClick(page,advertId.toInt(), -999),AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(Event.WhatsappClickEvent(newBuilding.id.toInt(),
                                                        newBuilding.price,
                                                        "",
                                                        -999,
                                                        prefManager.profileId),AnalyticsType.FLYER)
        systemProvider.handleWhatsappClick(event.whatsapp)
    }

    /**
     * Rows come in a fixed order: every phone, then email, then WhatsApp, with the last two added
     * only when non-blank. Example: phones [p1, p2], a blank email and WhatsApp w give three rows:
     * p1 with the call icon, p2 with no icon, and a WhatsApp row whose details show the agent's
     * name.
     */
    private fun buildContactItems() : List<SellerContactItem>
    {
        // No contacts object means no rows at all, so the email and WhatsApp checks are skipped
        // too.
        val contacts = agent.contacts ?: return emptyList()
        return buildList {
            // Only the first phone entry gets the call icon
            contacts.phones.forEachIndexed { index, phone ->
                add(
                    SellerContactItem(
                        iconResource = if(index == 0) R.drawable.ic_call else null,
                        labelResource = R.string.advertise_call,
                        details = phone,
                        event = NewBuildingSellerDetailsEvent.PhoneCallActionClicked(phone)
                    )
                )
            }

            // isNotBlank also drops emails made only of whitespace.
            if(contacts.email.isNotBlank())
            {
                add(
                SellerContactItem(
                    iconResource = R.drawable.ic_at_16,
                    labelResource = R.string.email_us,
                    details = contacts.email,
                    event = NewBuildingSellerDetailsEvent.EmailUsActionClicked(contacts.email)
                ))
            }

            // This row displays agent.name, and the WhatsApp value travels only inside the event.
            if(contacts.whatsapp.isNotBlank()) {
                add(
                    SellerContactItem(
                        iconResource = R.drawable.ic_whatsapp,
                        labelResource = R.string.create_new_advert_whatsapp_hint,
                        details = agent.name,
                        event = NewBuildingSellerDetailsEvent.WhatsAppActionClicked(contacts.whatsapp)
                    )
                )
            }
        }
    }


    @AssistedFactory
    interface Factory{
        fun create(@Assisted("agent") agent: NewBuildingAgent,
                   @Assisted("advertId")advertId: Long,
                   @Assisted("newBuilding")newBuilding: NewBuilding,
                   @Assisted("analyticsPage")page: Analytics.Page) : NewBuildingSellerDetailsViewModel
    }
}
