/*
 * A search screen that reads a hint, starting text, an optional base AdFilter and a source page
 * from its arguments, shows suggestions from MainSearchViewModel as the user types, and turns the
 * user's choice into an AdFilter. onCreate settles the base filter. onViewCreated wires the
 * adapter callbacks, the keyboard action, the text listener and the LiveData observers. Every
 * choice ends in setResult, which hands the filter to the parent fragment. Toolbar navigation and
 * back both leave through the router of the activity-scoped CategoriesViewModel.
 */
package tj.somon.somontj.ui.categories

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentMainSearchBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.adapter.MainSearchAdapter
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel
import tj.somon.somontj.ui.filter.AdFilter

@AndroidEntryPoint
class MainSearchFragment : Hilt_MainSearchFragment() {

    // region Variables
    private val viewModel by viewModels<MainSearchViewModel>(factoryProducer = { factory.get() })

    /**
     * Scoped to the activity, so its router is shared with the host screen rather than owned by
     * this fragment.
     */
    private val categoryViewModel by activityViewModels<CategoriesViewModel>()

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var savedSearchInteractor: SavedSearchInteractor

    private lateinit var binding: FragmentMainSearchBinding
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * The base filter that later searches copy from. It is nullable in type but assigned in
     * onCreate before any view callback can read it.
     */
    private var filter: AdFilter? = null
    private lateinit var adapter: MainSearchAdapter
    // endregion

    //region Base Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Typed lookup is only available from API 33 on
        val argFilter: AdFilter? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(AdFilter::class.java.name, AdFilter::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<AdFilter>(AdFilter::class.java.name)
        }
        // Without a filter argument, a default is built from the saved cities, location, map
        // polygon and location filter. After this, filter is never null for the rest of the lifecycle.
        filter = argFilter ?: getDefaultFilter()
    }

    /**
     * Reads cities, location area, map polygon and location filters from PrefManager and fixes the
     * sort order to "relevant".
     */
    private fun getDefaultFilter() = AdFilter.Builder().apply {
        val cities = prefManager.cities()
        withCities(cities)
        withLocation(prefManager.getLocationArea())
        withMapPolygon(prefManager.getMapPolygon())
        withLocationFilter(prefManager.getLocationFilters())
        withOrder("relevant")
    }.build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to MAIN when the argument is missing or is not a Page. The value tags every
        // dropdown click and search event logged below.
        val fromPage = arguments?.getSerializable(ARG_FROM_PAGE) as? Analytics.Page
            ?: Analytics.Page.MAIN
        // Three click paths. A suggestion opens a listing for its category with the typed text. A
        // recent search goes to the view model and returns through searchesLiveData. A title
        // copies the base filter with that text and the saved location settings.
        adapter = MainSearchAdapter(
            onSuggestedClick = { text: String, suggested: Suggested ->
                eventTracker.logEvent(Event.SearchDropdown(fromPage), AnalyticsType.ANALYTICS3)
                openListing(suggested, text)
            },  onSearchesClick = { search: RecentSearches ->
                eventTracker.logEvent(Event.SearchDropdown(fromPage), AnalyticsType.ANALYTICS3)
                viewModel.onSearchClick(search)
            },
            onTitlesClick = { text: String ->
                eventTracker.logEvent(Event.SearchDropdown(fromPage), AnalyticsType.ANALYTICS3)
                val filter = AdFilter.Builder()
                    .withFilter(filter)
                    .withSearchString(text)
                    .withLocationFilter(prefManager.getLocationFilters())
                    .withLocation(prefManager.getLocationArea())
                    .withMapPolygon(prefManager.getMapPolygon())
                    .build()
                openFilteredListing(filter)
            }
        )
        binding.searchEditText.run {
            applyHintWithIcon(R.drawable.ic_search_16, arguments?.getString(ARG_HINT).orEmpty())
            // Only the two analytics events depend on IME_ACTION_SEARCH. The filter is built and
            // delivered for any action id, and returning true consumes the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchString = binding.searchEditText.text.toString()
                    eventTracker.logEvent(Event.SearchEvent(page = fromPage, phrase = searchString, adCategory = 0, count = 0), AnalyticsType.ANALYTICS3)
                    eventTracker.logEvent(Event.MainScreenSearchUse, AnalyticsType.DEFAULT)
                }
                // Starts from the base filter, then overrides its location data with the saved
                // preferences, sets the field text as the search string, and forces "relevant"
                // order.
                val filter = AdFilter.Builder()
                    .withFilter(filter)
                    .withLocationFilter(prefManager.getLocationFilters())
                    .withLocation(prefManager.getLocationArea())
                    .withMapPolygon(prefManager.getMapPolygon())
                    .withSearchString(binding.searchEditText.text.toString())
                    .withOrder("relevant")
                    .build()
                setResult(filter)

                true
            }
            // Each text change asks the view model for suggestions. The clear button shows only
            // while there is text.
            addAfterChangeTextListener {
                viewModel.querySuggested(it)
                binding.cancelSearch.visibility = if (it.isEmpty()) GONE else VISIBLE
            }
            // When ARG_INPUT was not supplied, the field starts empty.
            setText(arguments?.getString(ARG_INPUT).orEmpty())
        }

        binding.cancelSearch.setSingleOnClickListener {
            binding.searchEditText.text = null
        }

        binding.toolbar.setNavigationOnClickListener {
            // Leaves the same way as onBackPressed, through the shared router.
            categoryViewModel.router.exit()
        }

        binding.rvItems.apply {
            adapter = this@MainSearchFragment.adapter
        }

        // The adapter shows whatever list the view model last published, suggestions and recent
        // searches alike.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.loader.visibility = if (isLoading.orDefault()) VISIBLE else GONE
        }

        // Null emissions are skipped. A non-null filter here comes from a recent-search click that
        // the view model resolved.
        viewModel.searchesLiveData.observe(viewLifecycleOwner) { filter ->
            filter?.let { openFilteredListing(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the field regains focus and the keyboard reappears when
        // returning to this screen.
        binding.searchEditText.focusAndShowKeyboard()
    }

    override fun onDestroyView() {
        // Called before super while the view still exists, so the keyboard is hidden before the
        // view is torn down.
        hideKeyboard()
        super.onDestroyView()
    }
    //endregion

    //region Private Methods
    private fun openListing(suggested: Suggested, text: String) {
        categoryViewModel.router
        // Unlike the title and keyboard paths, this does not copy the base filter. It builds a
        // fresh one from the suggestion's id, the text and the saved preferences.
        // withLocationFilter is called twice: first with the saved filters, then with the base
        // filter's location filter, or an empty LocationFilterTable when the base filter is null.
        val filter = AdFilter.Builder()
            .withCategory(suggested.id)
            .withSearchString(text)
            .withCities(prefManager.cities())
            .withLocationFilter(prefManager.getLocationFilters())
            .withLocation(prefManager.getLocationArea())
            .withMapPolygon(prefManager.getMapPolygon())
            .withOrder("relevant")
            .withLocationFilter(filter?.locationFilter ?: LocationFilterTable())
            .build()
        setResult(filter)
    }

    private fun openFilteredListing(filter: AdFilter) {
        categoryViewModel.router
        // The filter reaches the parent only if it implements OnSearchResultListener. Otherwise it
        // is silently dropped and the screen stays open.
        setResult(filter)
    }
    //endregion

    //region Block Methods
    override fun onBackPressed() {
        categoryViewModel.router.exit()
    }
    //endregion

    //region Private Methods
    private fun setResult(filter: AdFilter) {
        (parentFragment as? OnSearchResultListener)?.handleSearchResult(filter)
    }
    //endregion

    //region Companion Object
    companion object {

        /**
         * Bundle keys for the arguments. The base filter is stored under AdFilter's class name,
         * which onCreate reads back on both API branches.
         */
        private const val ARG_HINT = ".arg_hint"
        private const val ARG_INPUT = ".arg_input"
        private const val ARG_FROM_PAGE = ".arg_from_page"

        /**
         * The hint and source page are always written. Input and filter are written only when
         * non-null, and onCreate and onViewCreated handle their absence.
         */
        fun newInstance(
            hint: String,
            input: String?,
            filter: AdFilter?,
            fromPage: Analytics.Page
        ): MainSearchFragment {
            return MainSearchFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_HINT, hint)
                        input?.run { putString(ARG_INPUT, this) }
                        filter?.run { putParcelable(AdFilter::class.java.name, this) }
                        putSerializable(ARG_FROM_PAGE, fromPage)
                    }
                }
        }
    }
    //endregion
}
