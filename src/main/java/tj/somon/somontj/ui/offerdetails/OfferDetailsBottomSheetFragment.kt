/*
 * Shows one new-building offer in a bottom sheet, reading the offer and its building from the
 * arguments bundle that newInstance fills, keyed by class name. ScreenContent gives the Compose
 * screen three callbacks. Contact clicks log an event, then open the agents sheet if the building
 * has agents, or the developer contacts sheet if not. Image clicks log an event and open a
 * fullscreen gallery, and scroll changes lock or unlock dragging of the sheet. A child fragment
 * result also opens the developer sheet, whose write-us action navigates to email sending.
 */
package tj.somon.somontj.ui.offerdetails

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.toAgentsContactsState
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class OfferDetailsBottomSheetFragment : Hilt_OfferDetailsBottomSheetFragment() {

    override val isFullScreen = true
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Read once, on first access. checkNotNull throws IllegalStateException if there are no
     * arguments or no offer under this key, so the fragment must be built through newInstance.
     * From API 33 the typed getParcelable overload is used; older versions use the untyped one.
     */
    val offer: NewBuildingOffer by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(NewBuildingOffer::class.java.name, NewBuildingOffer::class.java)
            } else {
                arguments?.getParcelable<NewBuildingOffer>(NewBuildingOffer::class.java.name)
            }
        )
    }
    /**
     * Same rules as offer; this building feeds the analytics events and both contact sheets.
     */
    val newBuilding: NewBuilding by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(NewBuilding::class.java.name, NewBuilding::class.java)
            } else {
                arguments?.getParcelable<NewBuilding>(NewBuilding::class.java.name)
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        OfferDetailsScreen(
            offer = offer,
            onContactClick = remember(this) { ::handleContactsClick },
            onImageClick = remember(this) { ::openFullscreenGallery },
            onScrollChanged = remember(this) { ::changeBottomSheetDraggingBehavior }
        )
    }

    // функция для переключения поведения нижнего шита
    // true - перемещающийся, false - неперемещающийся
    fun changeBottomSheetDraggingBehavior(draggable: Boolean) {
        // Returns with no change if the dialog is not a BottomSheetDialog or its sheet view cannot
        // be found.
        val dialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The state is set to expanded on every call, so the sheet is fully open whenever dragging
        // is switched on or off.
        behavior.state = STATE_EXPANDED
        behavior.isDraggable = draggable
    }

    fun openFullscreenGallery(urls: List<String>, startIndex: Int) {
        eventTracker.logEvent(Event.NewBuildingLayoutPhotoClick(
            page = Analytics.Page.ND_OFFER_CARD,
            advertId = newBuilding.id.toInt(),
            adCategory = -999,
        ), AnalyticsType.ANALYTICS4)
        // The gallery opens as a separate activity, showing urls from position startIndex.
        requireActivity().startActivity(ImagesPreviewActivity.createIntent(requireActivity(), urls, startIndex))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the listener gets results only while the view is at least
        // started and is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "DEVELOPER_CLICKED_RESULT_KEY",
            viewLifecycleOwner,
        ) { _, _ ->
            showDeveloperContacts()
        }
    }

    fun handleContactsClick() {
        val page = Analytics.Page.ND_OFFER_CARD
        eventTracker.logEvent(Event.NewBuildingConnectWithSellerClick(
            page = page,
            advertId = newBuilding.id.toInt(),
            adCategory = -999,
        ), AnalyticsType.ANALYTICS4)
        // Agents take precedence, and the developer sheet is the fallback only when the agents
        // list is empty.
        if (newBuilding.agents.isNotEmpty()) {
            AgentsContactsBottomSheetFragment
                .newInstance(
                    AgentsContactsBottomSheetFragment.ScreenInfo(
                        state = newBuilding.toAgentsContactsState(),
                        page = page
                    ),
                )
                .show(childFragmentManager)
            // Returning here keeps the developer sheet from opening on top of the agents sheet.
            return
        }

        showDeveloperContacts()
    }

    fun showDeveloperContacts() {
        DeveloperContactsBottomSheetFragment
            .newInstance(
                developer = newBuilding.developer,
                contacts = newBuilding.contacts,
                newBuilding = newBuilding,
                page = Analytics.Page.ND_OFFER_CARD,
            )
            .apply {
                // Runs when the developer sheet fires its write-us action and navigates with this
                // fragment's NavController. A missing contacts object or email becomes an empty
                // string.
                writeUsClickAction = {
                    findNavController().navigate(
                        com.syverix.bazaraki.R.id.emailSendingFragment,
                        EmailSendingFragment.ScreenInfo(
                            name = newBuilding.developer.name,
                            email = newBuilding.contacts?.email.orEmpty(),
                            contactType = "developer",
                            id = newBuilding.developer.id,
                            advertId = newBuilding.id,
                            page = Analytics.Page.ND_OFFER_CARD

                        ).toBundle()
                    )
                }
            }
            .show(childFragmentManager)
    }

    companion object {
        /**
         * The bundle keys are class names and must match the reads in offer and newBuilding, or
         * those lazy lookups throw.
         */
        fun newInstance(offer: NewBuildingOffer, newBuilding: NewBuilding) =
            OfferDetailsBottomSheetFragment().apply {
                arguments = bundleOf(
                    NewBuildingOffer::class.java.name to offer,
                    NewBuilding::class.java.name to newBuilding
                )
            }
    }
}
