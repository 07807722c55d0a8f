/*
 * Shows a developer card screen: a paged list of items, call and more-actions buttons, and fast
 * filter bottom sheets, all driven by DeveloperCardViewModel. Toolbar and button clicks, scrolling
 * near the end of the list and results from the filter sheets are forwarded to the view model as
 * DeveloperCardEvent values. handleState receives either a UiState, whose items replace the
 * adapter content, or a one-off effect that updates the paging flags or opens a bottom sheet. The
 * view model is built from the ScreenInfo in the fragment arguments, so the arguments must carry
 * it under its class name.
 */
package com.syverix.presentation.developer

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.newbuilding.bottomsheets.AdvertisingTextBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.DomainModel
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import com.aldenex.extensions.lazyViewModel
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.view.recyclerview.PaginationScrollListener
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.databinding.FragmentDeveloperCardBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.Analytics

@AndroidEntryPoint
class DeveloperCardFragment : Hilt_DeveloperCardFragment<FragmentDeveloperCardBinding, DeveloperCardState, DeveloperCardViewModel>(
    FragmentDeveloperCardBinding::inflate
) {

    @Inject
    lateinit var factory: DeveloperCardViewModel.Factory
    /**
     * Read on first access under the ScreenInfo class name as key; checkNotNull throws
     * IllegalStateException if the arguments or that entry are missing. API 33 and later use the
     * typed overload, older versions the deprecated one.
     */
    val args: DeveloperCardFragment.ScreenInfo by lazy {
        checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(ScreenInfo::class.java.name)
            }
        )
    }
    override val isShowBottomNavigation: Boolean
        get() = false

    /**
     * Created lazily, so args are read only when the view model is first needed; the developer
     * from args is passed to the factory as the filter, with a Glide instance tied to this
     * fragment.
     */
    override val viewModel: DeveloperCardViewModel by lazyViewModel {
        factory.create(
            filter = args.developer,
            glide = GlideSyverix.with(this@DeveloperCardFragment)
        )
    }

    /**
     * One adapter lives as long as the fragment and is attached to rvItems in initViews.
     */
    private val adapter = GroupieAdapter()
    /**
     * Written only by effects in handleState and read by the pagination listener to decide whether
     * another page may be requested.
     */
    private var isLastPage = false
    private var isPageLoading = false

    override fun initViews(binding: FragmentDeveloperCardBinding) {
        // Inset padding is added only on API 30 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.addSystemBottomPadding()
            binding.appBarLayout.addSystemTopPadding()
        }
        with(binding) {
        toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.Back)
        }
        rvItems.adapter = adapter
        // The extension casts the layout manager to LinearLayoutManager, so rvItems must already
        // have one set here, or the cast throws.
        rvItems.addScrollListener()
        btnCall.setSingleOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.CallClick)
        }
        btnMore.setSingleOnClickListener {
            viewModel.processUIEvent(DeveloperCardEvent.MoreActionClick)
        }
        }
        initFastFilterResultListeners()
    }

    /**
     * Each of the four fast filter sheets reports under its own key, and all of them lead to the
     * same event carrying the filter taken from the result bundle.
     * Fragment.setFragmentResultListener listens on parentFragmentManager, the same manager the
     * filter sheets are shown on in handleState, so their results arrive here.
     */
    private fun initFastFilterResultListeners() {
        val fragments = listOf(
            ".single_choice_result_key",
            ".multi_choice_result_key",
            ".range_choice_result_key",
            ".option_range_choice_result_key"
        )
        for (fragment in fragments) {
            setFragmentResultListener(fragment) { _, bundle ->
                viewModel.processUIEvent(DeveloperCardEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
            }
        }
    }

    private fun RecyclerView.addScrollListener() {
        // The listener checks isLastPage and isLoading from the fragment flags; loadMoreItems asks
        // the view model for the next page of new buildings.
        addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                viewModel.processUIEvent(DeveloperCardEvent.FetchNewBuildings)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isPageLoading
            }
        })
    }

    override fun handleState(state: DeveloperCardState) {
        when (state) {
            is DeveloperCardState.UiState -> handleUiState(state)
            is DeveloperCardState.Effect.UpdateLoadingState -> {
                isPageLoading = state.isPageLoading
            }
            is DeveloperCardState.Effect.UpdateLastPageState -> {
                isLastPage = state.isLastPage
            }
            is DeveloperCardState.Effect.ShowDescriptionScreen -> {
                AdvertisingTextBottomSheetFragment.newInstance(
                    title = state.title,
                    description = state.description
                ).show(childFragmentManager)
            }
            is DeveloperCardState.Effect.ShowDescriptionTextScreen -> {
                AdvertisingTextBottomSheetFragment.newInstance(
                    title = state.title,
                    description = state.description
                ).show(childFragmentManager)
            }
            is DeveloperCardState.Effect.ShowSingleFeatureChoiceScreen -> {
                SingleChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter
                ).show(parentFragmentManager)
            }
            is DeveloperCardState.Effect.ShowMultiFeatureChoiceScreen -> {
                MultiChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter
                ).show(parentFragmentManager)
            }
            is DeveloperCardState.Effect.ShowRangeChoiceScreen -> {
                RangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter
                ).show(parentFragmentManager)
            }
            is DeveloperCardState.Effect.ShowOptionRangeChoiceScreen -> {
                OptionRangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter
                ).show(parentFragmentManager)
            }
            is DeveloperCardState.Effect.ShowContactDetail -> {
                // The contacts sheet gets the developer and contacts from the effect and the
                // building from args. Its write-us action navigates to email sending with the
                // developer name, the contact email or an empty string when contacts are null, and
                // the advert id from args.
                DeveloperContactsBottomSheetFragment.newInstance(state.developer, state.contacts, args.newBuilding, Analytics.Page.ADVERT)
                    .apply {
                    writeUsClickAction = {
                        NavHostFragment.findNavController(this).navigate(R.id.emailSendingFragment, EmailSendingFragment.ScreenInfo(name = state.developer.name,
                            email = state.contacts?.email ?: "",
                            contactType = "developer",
                            id = state.developer.id,
                            advertId = args.advertId,
                            page = Analytics.Page.ADVERT
                        ).toBundle())
                    }
                }.show(childFragmentManager)
            }
        }
    }

    private fun handleUiState(state: DeveloperCardState.UiState) {
        // Groupie diffs the new list against the current items, so only changed rows are rebound.
        adapter.update(state.items)
    }

    /**
     * Parcelize makes ScreenInfo storable in a Bundle; args reads it back using the class name as
     * key.
     */
    @Parcelize
    data class ScreenInfo(val developer: Developer, val advertId: Long, val newBuilding: NewBuilding): DomainModel
}
