/*
 * Shows the features of a new building: the view model is built from a NewBuildingBlock and a
 * NewBuilding passed in the fragment arguments, clicks are sent to it as NewBuildingFeaturesEvent
 * values, and each state it emits comes back through handleState. A UiState redraws the toolbar,
 * visibility flags and list, while every other state opens a bottom sheet or an image preview
 * activity. The injected factory must be set before viewModel is first read, because the lazy
 * block calls it. One GroupieAdapter lives as long as the fragment and is attached to the list in
 * initViews and detached in onDestroyView.
 */
package com.syverix.presentation.newbuilding.features

import android.os.Build
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentNewBuildingFeaturesBinding
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment

class NewBuildingFeaturesFragment : Hilt_NewBuildingFeaturesFragment<FragmentNewBuildingFeaturesBinding, NewBuildingFeaturesState, NewBuildingFeaturesViewModel>(FragmentNewBuildingFeaturesBinding::inflate) {

    @Inject
    lateinit var factory: NewBuildingFeaturesViewModel.Factory

    override val isShowBottomNavigation: Boolean = false

    // Both arguments are required; the view model cannot be built without them.
    override val viewModel: NewBuildingFeaturesViewModel by lazyViewModel {
        factory.create(
            requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(NewBuildingBlock::class.java.name, NewBuildingBlock::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<NewBuildingBlock>(NewBuildingBlock::class.java.name)
                }
            ),
            requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(NewBuilding::class.java.name, NewBuilding::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<NewBuilding>(NewBuilding::class.java.name)
                }
            )
        )
    }

    /**
     * This adapter belongs to the fragment instance, not to the view, so it outlives a destroyed
     * view and is reused when the view is recreated.
     */
    private val adapter = GroupieAdapter()

    override fun initViews(binding: FragmentNewBuildingFeaturesBinding) {
        // The listener is on childFragmentManager, so only a child fragment posting this exact key
        // on that manager triggers it. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        childFragmentManager.setFragmentResultListener("DEVELOPER_CLICKED_RESULT_KEY", viewLifecycleOwner) { _, _ ->
            viewModel.processUIEvent(NewBuildingFeaturesEvent.DeveloperContactsActionClicked)
        }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(NewBuildingFeaturesEvent.Back)
        }
        binding.rvItems.adapter = adapter

        binding.btnContacts.setOnClickListener {
            viewModel.processUIEvent(NewBuildingFeaturesEvent.ContactsActionClicked)
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the destroyed RecyclerView no longer references
        // the adapter the fragment keeps.
        binding?.rvItems?.adapter = null
        super.onDestroyView()
    }

    override fun handleState(state: NewBuildingFeaturesState) {
        when (state) {
            is NewBuildingFeaturesState.UiState -> {
                handleUiState(state)
            }

            is NewBuildingFeaturesState.ShowOfferDetails -> {
                OfferDetailsBottomSheetFragment.newInstance(state.offer, state.newBuilding)
                    .show(childFragmentManager, "OfferDetailsBottomSheetFragment")
            }

            is NewBuildingFeaturesState.ShowFullscreenGallery -> {
                startActivity(
                    ImagesPreviewActivity.createIntent(
                        requireActivity(),
                        state.urls,
                        state.index
                    )
                )
            }

            is NewBuildingFeaturesState.ShowContactDetail -> {
                DeveloperContactsBottomSheetFragment
                    .newInstance(
                        developer = state.newBuilding.developer,
                        contacts = state.newBuilding.contacts,
                        newBuilding = state.newBuilding,
                        page = Analytics.Page.ALL_OFFERS,
                    ).also { bottomsheet ->
                        bottomsheet.writeUsClickAction = {
                            NavHostFragment.findNavController(bottomsheet).navigate(
                                R.id.emailSendingFragment,
                                EmailSendingFragment.ScreenInfo(
                                    name = state.newBuilding.developer.name,
                                    email = state.newBuilding.contacts?.email.orEmpty(),
                                    contactType = "developer",
                                    id = state.newBuilding.developer.id,
                                    advertId = state.newBuilding.id,
                                    page = Analytics.Page.ALL_OFFERS
                                ).toBundle()
                            )
                        }
                    }.show(childFragmentManager)
            }

            is NewBuildingFeaturesState.ShowAgentsContacts -> {
                // The agents' contact state is passed through as is, tagged with the same
                // ALL_OFFERS page as the developer sheet.
                AgentsContactsBottomSheetFragment.newInstance(
                    AgentsContactsBottomSheetFragment.ScreenInfo(
                        state = state.agentContactsState,
                        page = Analytics.Page.ALL_OFFERS
                    )
                ).show(childFragmentManager)
            }
        }
    }

    private fun handleUiState(state: NewBuildingFeaturesState.UiState) {
        // Bindings are accessed null-safely, so a state that arrives with no view is dropped
        // instead of crashing.
        binding?.toolbar?.title = state.title
        binding?.toolbar?.subtitle = state.subtitle
        binding?.btnContacts?.isVisible = state.showContactsButton
        // The offers title and the divider share one flag, so they always show or hide together.
        binding?.tvOffersTitle?.isVisible = state.showOffersTitle
        binding?.viewDivider?.isVisible = state.showOffersTitle

        if (state.showOffersTitle) {
            binding?.contentContainer?.setBackgroundResource(R.drawable.bg_rounded_top_background_primary)
        }

        // Groupie diffs the new items against the current ones and updates only the rows that
        // changed.
        adapter.update(state.items)
    }
}
