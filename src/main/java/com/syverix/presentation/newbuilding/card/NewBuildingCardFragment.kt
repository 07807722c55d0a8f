/*
 * Renders a new-building card screen and routes the user's actions on it to a view model built
 * from navigation arguments. The injected factory is only used lazily, once the view model is
 * first read, so the parcelable arguments must already be attached when that happens. Views
 * created in initViews send click events to the view model. handleState then receives either a
 * full UI state, which refreshes the list adapter and bottom bar, or a one-off effect, which opens
 * a bottom sheet, a gallery activity or a navigation target.
 */
package com.syverix.presentation.newbuilding.card

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment

import com.syverix.bazaraki.R
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.presentation.newbuilding.bottomsheets.AdvertisingTextBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.AmenitiesFeaturesBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.ConstructionBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.LocationFeaturesBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.extensions.installEdgeToEdge
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentNewBuildingCardBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment

@AndroidEntryPoint
class NewBuildingCardFragment : Hilt_NewBuildingCardFragment<FragmentNewBuildingCardBinding, NewBuildingCardState, NewBuildingCardViewModel>(
    FragmentNewBuildingCardBinding::inflate
) {

    @Inject
    lateinit var factory: NewBuildingCardViewModel.Factory
    /**
     * The view model is created on first access, after Hilt has set the factory, from the
     * NewBuildingsFlowArgs parcelable stored under that class's fully qualified name as the key.
     */
    override val viewModel: NewBuildingCardViewModel by lazyViewModel {
        // From API 33 the type-safe getParcelable overload is used; older releases fall back to
        // the deprecated untyped one.
        val newBuildingArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(NewBuildingsFlowArgs::class.java.name, NewBuildingsFlowArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<NewBuildingsFlowArgs>(NewBuildingsFlowArgs::class.java.name)
        }
        // requireNotNull throws IllegalArgumentException when the arguments bundle or the
        // parcelable is absent, so the screen cannot start without its args.
        factory.create(requireNotNull(newBuildingArgs))
    }
    /**
     * A single adapter instance lives for the fragment's lifetime and is re-attached to the
     * RecyclerView each time initViews runs; state updates diff into it.
     */
    private val adapter = GroupieAdapter()
    override val isShowBottomNavigation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews(binding: FragmentNewBuildingCardBinding) {
        // A child sheet reporting this key triggers the developer-contacts event; tying the
        // listener to viewLifecycleOwner drops it when the view is destroyed and re-registers it
        // with the new view.
        childFragmentManager.setFragmentResultListener(
            "DEVELOPER_CLICKED_RESULT_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.processUIEvent(NewBuildingCardEvent.DeveloperContactsActionClicked)
        }

        // Passes the root and app bar to edge-to-edge setup with light status-bar icons,
        // presumably so the bar's insets are applied to it.
        installEdgeToEdge(
            binding.root,
            binding.appBarLayout,
            lightStatusBarIcons = true,
        )
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(NewBuildingCardEvent.Back)
        }
        binding.rvItems.adapter = adapter

        // The single-click listener is used on both bottom buttons; the view model decides what
        // each action does.
        binding.btnCall.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingCardEvent.CallActionClicked)
        }
        binding.btnMore.setSingleOnClickListener {
            viewModel.processUIEvent(NewBuildingCardEvent.MoreActionClicked)
        }
    }

    /**
     * Full UI states and one-off effects arrive through this one method; each effect maps to
     * exactly one screen, and every sheet is shown via childFragmentManager so it belongs to this
     * fragment.
     */
    override fun handleState(state: NewBuildingCardState) {
        if (state is NewBuildingCardState.UiState) {
            handleUiState(state)
        } else if (state is NewBuildingCardState.Effect.ShowAdvertisingTextScreen) {
            AdvertisingTextBottomSheetFragment.newInstance(title = state.title, description = state.description)
                .show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowAmenitiesFeaturesScreen) {
            AmenitiesFeaturesBottomSheetFragment.newInstance(title = state.title, features = state.features)
                .show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowLocationFeaturesScreen) {
            LocationFeaturesBottomSheetFragment.newInstance(title = state.title, features = state.features)
                .show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowConstructionScreen) {
            ConstructionBottomSheetFragment.newInstance(title = state.title, constructions = state.constructions)
                .show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowContactDetail) {
            DeveloperContactsBottomSheetFragment.newInstance(
                developer = state.newBuilding.developer,
                contacts = state.newBuilding.contacts, newBuilding = state.newBuilding,
                page = Analytics.Page.ADVERT
            ).apply {
                // Runs when the sheet's "write us" action fires; the nav controller is looked up
                // from the sheet itself, and the email screen receives the developer's name, id
                // and advert id, with an empty email when contacts are null.
                writeUsClickAction = {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.emailSendingFragment,
                        EmailSendingFragment.ScreenInfo(
                            name = state.newBuilding.developer.name, email = state.newBuilding.contacts?.email ?: "",
                            contactType = "developer", id = state.newBuilding.developer.id,
                            advertId = state.newBuilding.id, page = Analytics.Page.ADVERT,
                        ).toBundle()
                    )
                }
            }.show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowAgentsContacts) {
            AgentsContactsBottomSheetFragment.newInstance(
                screenInfo = AgentsContactsBottomSheetFragment.ScreenInfo(
                    state = state.agentContactsState,
                    page = Analytics.Page.ADVERT
                )
            ).show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowBrochuresScreen) {
            BrochuresBottomSheetFragment.newInstance(title = state.title, files = state.files)
                .show(childFragmentManager)
        } else if (state is NewBuildingCardState.Effect.ShowFullscreenGallery) {
            startActivity(
                ImagesPreviewActivity.createIntent(
                    requireActivity(), state.urls, state.index
                )
            )
        } else if (state is NewBuildingCardState.Effect.ShowOfferDetails) {
            val sheet =
                OfferDetailsBottomSheetFragment.newInstance(state.offer, state.newBuilding)
            // Passes an explicit fragment tag here, unlike the other sheets, which use a show
            // helper taking only the manager.
            sheet.show(childFragmentManager, "OfferDetailsBottomSheetFragment")
        } else if (state == NewBuildingCardState.Effect.ShowHomeScreen) {
            backToHomeScreen()
        } else {
            // Any state subtype not handled above fails loudly instead of being silently ignored.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The binding may be null once the view is gone, so each view update is null-safe and skipped
     * in that case.
     */
    fun handleUiState(state: NewBuildingCardState.UiState) {
        adapter.update(state.items)
        // When sellers are present the button reads as contacts and the More button and its icon
        // are hidden; otherwise it reads as call and both are shown.
        binding?.btnCall?.text = if (state.areSellersPresented) {
            getString(R.string.advertise_contacts)
        } else {
            getString(R.string.advertise_call)
        }
        // The bottom action bar stays hidden while loading.
        binding?.bottomContainer?.isVisible = !state.isLoading
        binding?.btnMore?.isVisible = !state.areSellersPresented
        binding?.imgMore?.isVisible = !state.areSellersPresented
    }

    /**
     * Brings up the app's main activity; CLEAR_TOP with SINGLE_TOP reuses an existing instance and
     * finishes activities above it, without a transition animation.
     */
    fun backToHomeScreen() {
        startActivity(
            AppActivity.startIntent(requireActivity()).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
        )
    }
}
