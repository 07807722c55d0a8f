/*
 * Bottom sheet that lists a developer's contact channels for a new-building listing: phones, email
 * and WhatsApp. newInstance packs the developer, contacts, listing and analytics page into a
 * ScreenInfo stored as the arguments. initWidget reads it back, shows the developer logo on its
 * brand colour, and builds ContactItem rows for a Groupie adapter. Each row's click logs analytics
 * when a listing is present, performs its action through SystemProvider or writeUsClickAction, and
 * then dismisses the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.view.View

import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.ContactItem
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.presentation.newbuilding.analytics.NewBuildingUniqueShowPhone
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.FragmentDeveloperContactsBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

@AndroidEntryPoint
class DeveloperContactsBottomSheetFragment :
    Hilt_DeveloperContactsBottomSheetFragment<FragmentDeveloperContactsBinding>(FragmentDeveloperContactsBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var systemProvider: SystemProvider

    /**
     * The host sets this on the instance. If it is still null, the email row only logs and
     * dismisses. It is not part of the arguments, so a re-created fragment starts with null here.
     */
    var writeUsClickAction: (() -> Unit)? = null
    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentDeveloperContactsBinding) {
        // Same version-dependent lookup as the construction sheet. A missing ScreenInfo fails fast
        // with IllegalArgumentException.
        val arguments = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(ScreenInfo::class.java.name) as ScreenInfo?
            }
        )
        val developer = arguments.developer
        val newBuilding = arguments.newBuilding

        // The page is passed to every analytics event below, tagging which screen the contact was
        // made from.
        val page = arguments.page
        binding.root.let {
            GlideSyverix.with(it)
                .load(developer.logo)
                .into(binding.iconDeveloperPreview)
        }

        // An empty colour string skips styling. An unparsable one makes Color.parseColor throw,
        // which the catch swallows, leaving the default background and shadow visibility.
        if (developer.color.isNotEmpty()) {
            try {
                binding.iconDeveloperPreviewBackground.setBackgroundColor(Color.parseColor(developer.color))
                // The shadow is shown only when the lower-cased colour is listed in
                // Environment.compatibleColors. For example, "#ABCDEF" would match a listed
                // "#abcdef".
                binding.iconDeveloperPreviewShadow.visibility =
                    if (Environment.compatibleColors
                            .contains(developer.color.lowercase())
                    ) View.VISIBLE else View.GONE
            } catch (ignored: Exception) {
            }
        }

        binding.rvItems.adapter = adapter

        val contacts = arguments.contacts
        // With null contacts nothing is added, not even the spacer, and the adapter is never
        // updated.
        contacts?.let {
            val items = mutableListOf<com.xwray.groupie.Item<*>>()
            // Each phone gets its own row, but only index 0 carries the call icon. So phones [a,
            // b] give two rows, the first with ic_call and the second with none.
            contacts.phones.forEachIndexed { index, phone ->
                items += ContactItem(
                    header = getString(com.syverix.bazaraki.R.string.advertise_call),
                    value = phone,
                    iconRes = if (index == 0) com.syverix.bazaraki.R.drawable.ic_call else null,
                    onClickAction = {
                        newBuilding?.let {
                            // Logging happens only when a listing was supplied, while the call and
                            // the dismiss below run either way. ShowPhoneClick goes to ANALYTICS4,
                            // and the listing's id, price and info plus the profile id go to
                            // FLYER.
                            eventTracker.logEvent(
                                Event.ShowPhoneClick(
                                    page,
                                    it.id.toInt(),
                                    -999
                                ), AnalyticsType.ANALYTICS4
                            )
                            eventTracker.logEvent(
                                NewBuildingUniqueShowPhone(
                                    it.id,
                                    it.price,
                                    prefManager.getProfileId(),
                                    it.info
                                ), AnalyticsType.FLYER
                            )
                        }

                        systemProvider.handleCallToPhone(it)
                        dismissAllowingStateLoss()
                    }
                )
            }
            // The email row appears only for a non-empty address. Its click hands off to
            // writeUsClickAction rather than using contacts.email directly, after logging
            // EmailButtonClick to ANALYTICS2.
            if (contacts.email.isNotEmpty()) {
                items += ContactItem(
                    header = getString(com.syverix.bazaraki.R.string.email_us),
                    value = contacts.email,
                    iconRes = com.syverix.bazaraki.R.drawable.ic_at_32,
                    onClickAction = {
                        newBuilding?.let {
                            eventTracker.logEvent(
                                Event.EmailButtonClick(page, it.id.toInt(), -999),
                                AnalyticsType.ANALYTICS2
                            )
                        }

                        writeUsClickAction?.invoke()
                        dismissAllowingStateLoss()
                    }
                )
            }
            // WhatsApp
            if (contacts.whatsapp.isNotEmpty()) {
                // The row displays the developer's name instead of the number. The click still
                // passes contacts.whatsapp to SystemProvider.
                items += ContactItem(
                    header = getString(com.syverix.bazaraki.R.string.write_to_us),
                    value = developer.name,
                    iconRes = com.syverix.bazaraki.R.drawable.ic_whatsapp_logo_32,
                    onClickAction = {
                        newBuilding?.let { newBuilding ->
                            eventTracker.logEvent(
                                Event.WhatsappButtonClick(
                                    page,
                                    newBuilding.id.toInt(),
                                    -999
                                ), AnalyticsType.ANALYTICS3
                            )

                            // The WhatsApp click logs to two sinks: WhatsappButtonClick to
                            // ANALYTICS3 and WhatsappClickEvent, with an empty third argument and
                            // the profile id, to FLYER.
                            eventTracker.logEvent(
                                Event.WhatsappClickEvent(
                                    newBuilding.id.toInt(),
                                    newBuilding.price,
                                    "",
                                    -999, prefManager.getProfileId()
                                ), AnalyticsType.FLYER
                            )
                        }

                        systemProvider.handleWhatsappClick(contacts.whatsapp)
                        dismissAllowingStateLoss()
                    }
                )
            }
            //Добавляем оффсет
            items += SpaceItem(size = com.syverix.bazaraki.R.dimen.size_8x)
            // Rows end up in a fixed order: phones, email, WhatsApp, then the size_8x spacer.
            // Groupie's update diffs against the adapter's current contents.
            adapter.update(items)
        }
    }

    companion object {
        fun newInstance(
            developer: Developer,
            contacts: NewBuildingContact?,
            newBuilding: NewBuilding?,
            page: Analytics.Page
        ): DeveloperContactsBottomSheetFragment = DeveloperContactsBottomSheetFragment().apply {
            // Only these four values reach initWidget. writeUsClickAction has to be assigned
            // separately on the returned instance.
            arguments = ScreenInfo(developer, contacts, newBuilding, page).toBundle()
        }
    }
}
