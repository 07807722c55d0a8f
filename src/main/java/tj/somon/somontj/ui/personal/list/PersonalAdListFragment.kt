/*
 * Shows one status tab of the user's own adverts as a paged list, with pull-to-refresh, endless
 * scrolling and links to the advert details and post-ad screens. The view model is built from the
 * AdvertStatus in the fragment arguments, and it drives the screen through states and effects
 * handled in handleState. Scroll and refresh gestures go back to it as PersonalListEvent values,
 * and so do changes made on other screens. Those changes come from the details result callback and
 * from the activity-wide AppViewModel flow.
 */
package tj.somon.somontj.ui.personal.list

import android.os.Build
import android.os.Bundle
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.somon.somontj.databinding.MyAdsFragmentBinding
import tj.somon.somontj.postad.PostAdLauncher
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.ui.personal.list.util.EndlessScrollListener

@AndroidEntryPoint
class PersonalAdListFragment :
    Hilt_PersonalAdListFragment<MyAdsFragmentBinding, PersonalListState, PersonalListViewModel>(
        MyAdsFragmentBinding::inflate,
    ) {

    /**
     * Set only from the Loading effect and read by the endless-scroll listener.
     */
    private var isLoading = false
    /**
     * Becomes true on EndOfListAchieved, which tells the scroll listener that no more pages
     * remain.
     */
    private var isLastPage = false

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: PersonalListViewModel.Factory

    @Inject
    lateinit var postAdLauncher: PostAdLauncher

    private var scrollListener: EndlessScrollListener? = null
    private val sharedViewModel by activityViewModels<AppViewModel>()

    private val groupAdapter = GroupieAdapter()

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * started, as the Activity Result API requires. If the details screen returns RESULT_OK with
     * an item id, the list is told that this item changed. A missing extra reads as -1 and is
     * ignored.
     */
    private val detailsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)?.let {
                if (it != -1) {
                    viewModel.processUIEvent(
                        PersonalListEvent.ItemChanged(it)
                    )
                }
            }
        }
    }

    /**
     * Builds the view model through the injected factory from the tab status in the arguments. If
     * the arguments hold no AdvertStatus under its class name, requireNotNull throws when the view
     * model is first accessed.
     */
    override val viewModel by viewModels<PersonalListViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The tab status is passed in the arguments by newInstance
                val advertStatus = if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(AdvertStatus::class.java.name, AdvertStatus::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<AdvertStatus>(AdvertStatus::class.java.name)
                }
                requireNotNull(advertStatus)
                return factory.create(AdvertStatus.fromTabID(advertStatus.tabId)) as T
            }
        }
    }

    /**
     * Routes each state or effect to its UI action. UiState replaces the adapter contents through
     * Groupie's diffing update.
     */
    override fun handleState(state: PersonalListState) {
        when (state) {
            is PersonalListState.Effect.Loading -> isLoading = state.isRefreshing
            is PersonalListState.Effect.OpenAd -> openAd(state.id)
            PersonalListState.Effect.NewAd -> newAd()
            PersonalListState.Effect.EndOfListAchieved -> isLastPage = true
            is PersonalListState.UiState -> groupAdapter.update(state.items)
            is PersonalListState.Effect.ShareChangedItem -> sharedViewModel?.notifyItemChanged(state.ad)
            PersonalListState.Effect.ScrollToTop -> binding?.rvItems?.scrollToPosition(0)
        }
    }

    /**
     * Collection starts in onCreate on the fragment's lifecycleScope rather than the view's.
     * Changes are therefore still received while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectChangedIds()
    }

    /**
     * The cast assumes the RecyclerView already has a LinearLayoutManager and throws otherwise.
     */
    override fun initViews(binding: MyAdsFragmentBinding) {
        binding.rvItems.adapter = groupAdapter

        val layoutManager = binding.rvItems.layoutManager as LinearLayoutManager
        addOnScrollInfinityListener(binding.rvItems, layoutManager)

        // The spinner is hidden at once. Loading progress is then tracked only through the Loading
        // effect and the isLoading flag.
        binding.refreshAdItems.setOnRefreshListener {
            viewModel.processUIEvent(PersonalListEvent.Refresh)
            binding.refreshAdItems.isRefreshing = false
        }
    }

    /**
     * collectLatest cancels handling of an earlier emission when a newer one arrives. Each changed
     * advert is forwarded to the list view model.
     */
    fun collectChangedIds() {
        lifecycleScope.launch {
            sharedViewModel?.peekPersonalChangedItem()
                ?.collectLatest {
                    viewModel.processUIEvent(PersonalListEvent.AdvertChanged(it))
                }
        }
    }

    /**
     * Logs the post-ad click event before opening the post-ad screen. No result is awaited.
     */
    fun newAd() {
        eventTracker.logEvent(Event.PostAdStartClick(null), AnalyticsType.ANALYTICS3)
        startActivity(postAdLauncher.createIntent(requireContext()))
    }

    /**
     * Opens the details screen through detailsLauncher, so the edited item id comes back to its
     * callback.
     */
    fun openAd(id: Int) {
        val intent = PersonalAdvertActivity.getStartIntent(requireContext(), id)
        detailsLauncher.launch(intent)
    }

    fun addOnScrollInfinityListener(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
    ) {
        // The overrides give the listener the fragment's flags and turn its load request into a
        // LoadMore event.
        val listener = object : EndlessScrollListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.processUIEvent(PersonalListEvent.LoadMore)
            }

            override fun isLastPage(): Boolean {
                return this@PersonalAdListFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@PersonalAdListFragment.isLoading
            }
        }

        recyclerView.addOnScrollListener(listener)
        scrollListener = listener
    }

    companion object {

        /**
         * The arguments bundle must carry the AdvertStatus under its class name, because the view
         * model factory reads it from there.
         */
        fun newInstance(type: AdvertStatus): PersonalAdListFragment {
            val fragment = PersonalAdListFragment()
            fragment.arguments = type.toBundle()
            return fragment
        }
    }
}
