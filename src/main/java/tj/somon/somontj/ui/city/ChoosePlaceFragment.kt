/*
 * Lets the user pick a city, and optionally districts of a city, from data loaded over the
 * network, then hands the choice back to the previous navigation destination. Three FastAdapter
 * lists share one RecyclerView: a city list, a district list for the city in mCurrentCity, and a
 * flat search list holding cities and their districts, where each district is tagged with its
 * parent city id. Typing in the search view swaps in the flat list, and clearing the search swaps
 * back to whichever list was showing before. All selection and deselection events write into one
 * multimap from city id to district ids, and proceedSelection returns that multimap. The adapters
 * must be built in onViewCreated before loadFromNetwork fills them.
 */
package tj.somon.somontj.ui.city

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.common.collect.HashMultimap
import com.syverix.bazaraki.R
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.FragmentChoosePlaceBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.utils.Strings
import timber.log.Timber

/**
 * Selection state lives in fields of this instance. The adapters also restore their own
 * highlighted items from savedInstanceState through withSavedInstanceState.
 */
@AndroidEntryPoint
class ChoosePlaceFragment : Hilt_ChoosePlaceFragment() {

    companion object {
        // Id of the "all cities" / "all districts" item; as a district value it marks a whole city as selected
        private const val INVALID_ITEM_ID = -1
    }

    /**
     * Top-level list with one item per city, plus an optional "all cities" item. It is lateinit,
     * so setupCityAdapter must run before switchToCities or any listener reads it.
     */
    private lateinit var mCityAdapter: FastItemAdapter<PlaceItem>
    /**
     * List shown while the search text is non-empty. City items have a null tag, and district
     * items carry their parent city id as their tag.
     */
    private lateinit var mAllFilteredAdapter: FastItemAdapter<PlaceItem>
    /**
     * Created only when the second geo level is enabled, so every use goes through safe calls.
     */
    private var mDistrictAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Adapter that was on screen when the search list took over. It is cleared once
     * switchToLastUsedAdapter restores it.
     */
    private var mLastUsedAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Network load subscription, kept so a new load or the destruction of the view can dispose it.
     */
    private var mSubscribe: Disposable? = null

    /**
     * An empty query keeps every item. Otherwise an item stays if Strings.containsIgnoreCase finds
     * the query in the text of its name, so the query "bc" keeps an item named "ABCD".
     */
    private val mPlaceFilterPredicate = IItemAdapter.Predicate<PlaceItem> { item, sequence ->
        if (TextUtils.isEmpty(sequence)) {
            return@Predicate true
        }
        // Items with the "all" id are kept whatever the query is.
        if (item.placeId == INVALID_ITEM_ID) {
            return@Predicate true
        }
        if (item.placeId == INVALID_ITEM_ID) {
            return@Predicate true
        }
        Strings.containsIgnoreCase(item.name?.text.toString(), sequence)
    }
    /**
     * City whose districts fill mDistrictAdapter. District add, remove and pre-click logic key on
     * it, so it is set before the district list is filled or shown. It is 0 until a city with
     * districts is opened.
     */
    private var mCurrentCity = 0
    /**
     * Result of the screen. Each key is a city id and its values are the chosen district ids. The
     * value INVALID_ITEM_ID stands for the whole city, and the key INVALID_ITEM_ID is checked as
     * the "all cities" choice. HashMultimap stores each pair once. Example: picking leaf city 5
     * and districts 12 and 13 of city 7 gives {5=[-1], 7=[12, 13]}.
     */
    private val mSelectedCityDistricts: HashMultimap<Int, Int> = HashMultimap.create()
    /**
     * Set to null in onDestroyView, and every view access uses safe calls, so callbacks that
     * arrive after the view is gone touch no views.
     */
    private var binding: FragmentChoosePlaceBinding? = null

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var cityInteractor: CityInteractor
    /**
     * Activity-scoped model whose loading flag is true only while the network load is pending.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * With multi-selection off, a new leaf choice first clears earlier choices.
     */
    private var isCityMultiSelection: Boolean = false
    private var isDistrictMultiSelection: Boolean = false
    /**
     * Build flag that decides whether the district list starts with an "all districts" item.
     */
    private val isAllowAllDistrictsShow: Boolean = BuildConfig.CREATE_AD_ALLOW_ALL_DISTRICTS_SELECTION
    private var isShowAllCities: Boolean = false
    /**
     * When false, no district adapter is made and every city counts as a leaf.
     */
    private val isShowDistricts: Boolean = BuildConfig.CREATE_AD_SECOND_GEO_LEVEL
    private val isShowSelectionIcon: Boolean = true
    /**
     * When true, a single choice closes the screen at once, the Continue button is hidden, and the
     * city and search lists do not allow deselection.
     */
    private val isFinishOnSelection: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentChoosePlaceBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going back this way writes no result for the previous screen.
        binding?.toolbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        binding?.btnContinue?.apply {
            setSingleOnClickListener { proceedSelection() }

            // Continue is shown only when a selection does not close the screen by itself.
            isVisible = isFinishOnSelection.not()
        }

        // Without the second level, mDistrictAdapter stays null and switchToDistricts is never
        // reached from a city with districts, because no city is marked as having subitems.
        if (isShowDistricts) {
            setupDistrictAdapter(savedInstanceState)
        }

        setupCityAdapter(savedInstanceState)
        // The query is cleared here before the query listener is attached below, so this does not
        // run the filtering path before mAllFilteredAdapter exists.
        switchToCities(true)

        setupFilteredAllAdapter(savedInstanceState)
        binding?.svFilter?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Non-empty text moves to the search list and filters it. Empty text goes back to the
            // earlier list and resets the filter, so deleting the last letter of "ab" shows the
            // city or district list again.
            override fun onQueryTextChange(newText: String): Boolean {
                when {
                    newText.isEmpty() -> {
                        // Passes false because the field is already empty.
                        switchToLastUsedAdapter(false)
                        mAllFilteredAdapter.filter(null)
                    }
                    else -> {
                        switchToFilteredAdapter()
                            ?.filter(newText)
                    }
                }
                // Returning true marks the change as handled.
                return true
            }
        })

        // Started last because its success callback fills adapters that must already exist.
        loadFromNetwork()
    }

    override fun onDestroyView() {
        // Stops the pending load and resets the loading flag before the binding is dropped.
        cancelAllRequestsIfAny()
        binding = null

        super.onDestroyView()
    }

    /**
     * Disposes only a live subscription. The loading flag is reset even when nothing was pending.
     */
    private fun cancelAllRequestsIfAny() {
        mSubscribe?.let { sub ->
            if (sub.isDisposed.not()) {
                sub.dispose()
                mSubscribe = null
            }
        }

        // Ensures the indicator does not stay on after a cancelled load, since doFinally is the
        // other place that clears it.
        profileViewModel.loading.value = false
    }

    /**
     * Puts the multimap into the previous back stack entry's SavedStateHandle under
     * "result.selected.places", then pops this screen. apply returns the NavController, so the pop
     * runs even when there is no previous entry to receive the result.
     */
    private fun proceedSelection() {
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.set("result.selected.places", mSelectedCityDistricts)
        }.popBackStack()
    }

    /**
     * The saved adapter is nulled before switching, so the next search records a fresh one. If
     * nothing was saved, only a warning is logged and the current list stays.
     */
    private fun switchToLastUsedAdapter(aClearSearch: Boolean) {
        when (mLastUsedAdapter) {
            mCityAdapter -> {
                mLastUsedAdapter = null
                switchToCities(aClearSearch)
            }
            mDistrictAdapter -> {
                mLastUsedAdapter = null
                switchToDistricts(aClearSearch)
            }
            else -> Timber.w("switchToLastUsedAdapter: ??? %s", mLastUsedAdapter)
        }
    }

    /**
     * The title is plural when several districts may be chosen. The RecyclerView gets
     * mDistrictAdapter, which is null when districts are off.
     */
    private fun switchToDistricts(aClearSearch: Boolean) {
        binding?.toolbar?.setTitle(
            if (isDistrictMultiSelection) {
                R.string.choose_place_title_choose_districts
            } else {
                R.string.choose_place_title_choose_district
            }
        )
        binding?.svFilter?.queryHint = getString(R.string.choose_place_search_hint_district)
        if (aClearSearch) {
            binding?.svFilter?.setQuery(null, false)
        }
        binding?.rvCities?.adapter = mDistrictAdapter
    }

    /**
     * Remembers the adapter only when leaving a non-search list, so repeated keystrokes keep the
     * first one. Returns the adapter now on screen so the caller can filter it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun switchToFilteredAdapter(): FastItemAdapter<*>? {
        (binding?.rvCities?.adapter as FastItemAdapter<PlaceItem>).let { curAdapter ->
            if (curAdapter != mAllFilteredAdapter) {
                mLastUsedAdapter = curAdapter
                binding?.rvCities?.adapter = mAllFilteredAdapter
            }
        }
        return binding?.rvCities?.adapter as FastItemAdapter<*>?
    }

    /**
     * Uses the same selection settings as the city list, because the flat list also selects
     * cities.
     */
    private fun setupFilteredAllAdapter(savedInstanceState: Bundle?) {
        mAllFilteredAdapter = FastItemAdapter()
        mAllFilteredAdapter
            .withAllowDeselection(isFinishOnSelection.not())
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { _, _, item, _ ->
                val isCity = item.tag == null
                val isDistrict = item.tag != null
                // A city with districts opens its district list instead of being selected.
                // mCurrentCity is set before the asynchronous fill so the district listeners key
                // on the right city. Returning true consumes the click.
                if (isCity && item.hasSubitems()) {
                    switchToCities(true)
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                }
                // If the parent city is chosen as a whole, the "all districts" item in the
                // district list loses its highlight when one of the districts is tapped.
                if (isDistrict && mSelectedCityDistricts
                        .containsEntry(item.tag as Int?, INVALID_ITEM_ID)
                ) {
                    val curItem =
                        mDistrictAdapter?.adapterItems.orEmpty().find {
                            it.placeId == INVALID_ITEM_ID
                        }
                    if (curItem != null) {
                        mDistrictAdapter?.deselect(
                            mDistrictAdapter?.getAdapterPosition(curItem) ?: 0
                        )
                    }
                }
                // The click is consumed, and the screen closes with the current result, only when
                // an already-selected leaf is tapped in single-choice finishing mode. Otherwise
                // FastAdapter toggles the item and the selection listener below runs.
                return@withOnPreClickListener (
                        item.isSelected &&
                                item.hasSubitems().not() &&
                                isCityMultiSelection.not() &&
                                isFinishOnSelection
                        ).apply {
                    if (this) {
                        proceedSelection()
                    }
                }
            }
            .withSelectionListener { selectedItem: PlaceItem?, selected: Boolean ->
                val item = selectedItem ?: return@withSelectionListener
                // Events are handled only while the search list is on screen.
                if (binding?.rvCities?.adapter === mAllFilteredAdapter) {
                    val isCity = item.tag == null
                    val isDistrict = item.tag != null
                    if (selected) {
                        if (isCity) {
                            when {
                                // Acts the same as the pre-click path, opening the district list
                                // of the city.
                                item.hasSubitems() -> {
                                    fillDistrictAdapter(item.placeId)
                                    mCurrentCity = item.placeId
                                    switchToDistricts(true)
                                }
                                else -> {
                                    // In single-city mode, earlier choices are dropped before this
                                    // city is recorded as whole.
                                    if (isCityMultiSelection.not()) {
                                        mSelectedCityDistricts.clear()
                                    }
                                    addSelectedCity(item.placeId)
                                    // Choosing a specific city takes the highlight off the "all
                                    // cities" item.
                                    deselectAllCitiesItem()
                                    if (isCityMultiSelection.not()) {
                                        if (isFinishOnSelection) {
                                            proceedSelection()
                                            return@withSelectionListener
                                        } else {
                                            // When the screen does not close, the city list's
                                            // highlights are cleared before the match is marked
                                            // below.
                                            mCityAdapter.deselect()
                                        }
                                    }
                                    // Mirrors the choice into the city list so it shows after the
                                    // search is cleared, stopping at the first id that matches.
                                    mCityAdapter.adapterItems.forEach { vm ->
                                        if (vm.placeId == item.placeId) {
                                            vm.withSetSelected(true)
                                            mCityAdapter.notifyAdapterDataSetChanged()
                                            return@withSelectionListener
                                        }
                                    }
                                }
                            }
                        } else if (isDistrict) {
                            // The tag holds the parent city id.
                            val parentCityId = item.tag as Int
                            if (isCityMultiSelection.not()) {
                                // In single-city mode, entries of every other city are removed and
                                // entries of the same city are kept. For example, {5=[-1], 7=[12]}
                                // becomes {7=[12]} before district 13 of city 7 is added.
                                val itr = mSelectedCityDistricts.asMap().entries.iterator()
                                while (itr.hasNext()) {
                                    if (itr.next().key != parentCityId) {
                                        itr.remove()
                                    }
                                }
                                mCityAdapter.deselect()
                            }
                            deselectAllCitiesItem()
                            // The district is recorded under its parent city, not under
                            // mCurrentCity.
                            mSelectedCityDistricts.put(parentCityId, item.placeId)
                            if (isDistrictMultiSelection.not() && isFinishOnSelection) {
                                proceedSelection()
                            }
                        }
                    } else {
                        // Deselecting a city removes it with all its districts. Deselecting a
                        // district removes only its pair.
                        when {
                            isCity -> {
                                removeSelectedCity(item.placeId)
                            }
                            isDistrict -> {
                                val parentCityId = item.tag as Int
                                mSelectedCityDistricts.remove(parentCityId, item.placeId)
                            }
                        }
                    }
                }
            }
        // Only this list is filtered, since the search always shows the flat list.
        mAllFilteredAdapter.itemFilter.withFilterPredicate(mPlaceFilterPredicate)
    }

    /**
     * Finds the "all cities" item by id, takes its highlight off and stops. It does nothing if
     * that item is absent.
     */
    private fun deselectAllCitiesItem() {
        mCityAdapter.adapterItems.forEach { vm ->
            if (vm.placeId == INVALID_ITEM_ID) {
                mCityAdapter.deselect(mCityAdapter.getAdapterPosition(vm))
                return
            }
        }
    }

    /**
     * Removes the city key together with every district value under it.
     */
    private fun removeSelectedCity(aPlaceId: Int) {
        mSelectedCityDistricts.removeAll(aPlaceId)
    }

    /**
     * Records the whole city by storing the marker value for it.
     */
    private fun addSelectedCity(aPlaceId: Int) {
        mSelectedCityDistricts.put(aPlaceId, INVALID_ITEM_ID)
    }

    /**
     * The RecyclerView gets the city list back. A true argument also empties the search field.
     */
    private fun switchToCities(aClearSearch: Boolean) {
        binding?.toolbar?.setTitle(R.string.choose_place_title_choose_city)
        binding?.svFilter?.queryHint = getString(R.string.choose_place_search_hint_city)
        if (aClearSearch) {
            binding?.svFilter?.setQuery(null, false)
        }
        binding?.rvCities?.adapter = mCityAdapter
    }

    /**
     * City list. Its clicks either open a city's districts or record a whole city.
     */
    private fun setupCityAdapter(savedInstanceState: Bundle?) {
        mCityAdapter = FastItemAdapter()
        mCityAdapter
            .withAllowDeselection(isFinishOnSelection.not())
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { _, _, item, pos ->
                if (item.placeId == INVALID_ITEM_ID) {
                    mSelectedCityDistricts.clear()
                    mCityAdapter.deselect()
                    mCityAdapter.select(pos)
                    return@withOnPreClickListener true
                }
                // Tapping any other city while "all cities" is recorded takes the highlight off
                // that item.
                if (mSelectedCityDistricts.containsKey(INVALID_ITEM_ID)) {
                    deselectAllCitiesItem()
                }

                // A city with districts is never selected here. It sets mCurrentCity, fills the
                // district list and shows it.
                if (item.hasSubitems()) {
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                }
                // Tapping the leaf already chosen in single-choice finishing mode returns the
                // current selection. The click is still passed on.
                if (item.isSelected &&
                    item.hasSubitems().not() &&
                    isCityMultiSelection.not() &&
                    isFinishOnSelection
                ) {
                    proceedSelection()
                }
                return@withOnPreClickListener false
            }
            .withSelectionListener { selectedItem: PlaceItem?, selected: Boolean ->
                val item = selectedItem ?: return@withSelectionListener
                // Selection opens districts or records the whole city. Deselection removes the
                // city with its districts.
                if (selected) {
                    when {
                        item?.hasSubitems() == true -> {
                            fillDistrictAdapter(item.placeId)
                            mCurrentCity = item.placeId
                            switchToDistricts(true)
                        }
                        else -> {
                            // In single-city mode, earlier choices are dropped before this city is
                            // recorded.
                            if (isCityMultiSelection.not()) {
                                mSelectedCityDistricts.clear()
                            }
                            item?.let { addSelectedCity(it.placeId) }
                            // A single choice with finishing enabled closes the screen right after
                            // recording it.
                            if (isCityMultiSelection.not() && isFinishOnSelection) {
                                proceedSelection()
                            }
                        }
                    }
                } else {
                    item?.let { removeSelectedCity(it.placeId) }
                }
            }
    }

    /**
     * District list. Unlike the others, it always allows deselection, so a tapped district can be
     * unchosen.
     */
    private fun setupDistrictAdapter(savedInstanceState: Bundle?) {
        mDistrictAdapter = FastItemAdapter()
        mDistrictAdapter?.let { adapter ->
            adapter.withAllowDeselection(true)
                .withMultiSelect(isDistrictMultiSelection)
                .withSavedInstanceState(savedInstanceState)
                .withSelectable(true)
                .withSelectWithItemUpdate(true)
                .withOnPreClickListener { _, _, item, pos ->
                    if (item.placeId == INVALID_ITEM_ID) {
                        mSelectedCityDistricts.removeAll(mCurrentCity)
                        mDistrictAdapter?.deselect()
                        mDistrictAdapter?.select(pos)
                        return@withOnPreClickListener true
                    }
                    // Tapping a district while the current city is recorded whole takes the
                    // highlight off the "all districts" item. Position 0 is the fallback.
                    if (mSelectedCityDistricts.containsEntry(mCurrentCity, INVALID_ITEM_ID)) {
                        val curItem = mDistrictAdapter?.adapterItems.orEmpty().find {
                            it.placeId == INVALID_ITEM_ID
                        }
                        if (curItem != null) {
                            mDistrictAdapter?.deselect(
                                mDistrictAdapter?.getAdapterPosition(curItem) ?: 0
                            )
                        }
                    }
                    return@withOnPreClickListener false
                }
                .withSelectionListener { selectedItem: PlaceItem?, selected: Boolean ->
                    val item = selectedItem ?: return@withSelectionListener
                    // Runs for both selection and deselection. In single-city mode it removes
                    // other cities' entries and clears the city list's highlights.
                    if (isCityMultiSelection.not()) {
                        val itr = mSelectedCityDistricts.asMap().entries.iterator()
                        while (itr.hasNext()) {
                            if (itr.next().key != mCurrentCity) {
                                itr.remove()
                            }
                        }
                        mCityAdapter.deselect()
                    }
                    if (selected) {
                        // In single-district mode the whole map is cleared, so {7=[12]} becomes
                        // {7=[13]} when district 13 is picked.
                        if (isDistrictMultiSelection.not()) {
                            mSelectedCityDistricts.clear()
                        }
                        addSelectedDistrict(item.placeId)
                        if (isDistrictMultiSelection.not() && isFinishOnSelection) {
                            proceedSelection()
                        }
                    } else {
                        removeSelectedDistrict(item.placeId)
                    }
                }
        }
    }

    /**
     * Removes the pair for the city now shown.
     */
    private fun removeSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.remove(mCurrentCity, aPlaceId)
    }

    /**
     * Adds the pair under mCurrentCity, which must already point at the city whose districts are
     * listed.
     */
    private fun addSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.put(mCurrentCity, aPlaceId)
    }

    /**
     * Refreshes cities, then reads the API settings, working on an I/O thread and delivering on
     * the main thread. doFinally clears the loading flag after success, error or disposal. On
     * success, the excluded ids, or an empty list if there are none, fill both the city list and
     * the search list.
     */
    private fun loadFromNetwork() {
        cancelAllRequestsIfAny()
        profileViewModel.loading.value = true

        mSubscribe = cityInteractor.loadCities()
            .andThen(settingsInteractor.apiSettings())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                profileViewModel.loading.value = false
            }
            .subscribe(
                {
                    val excludedIds = it.excludeCityFromPosting.orEmpty()
                    fillCityAdapter(excludedIds)
                    fillAllFilteredAdapter(excludedIds)
                },
                {
                    // Shows a retry dialog and passes the error to the shared HTTP error handling.
                    handleNetworkError()
                    ErrorHandling.handleHttpError(it)
                }
            )
    }

    /**
     * The refresh button reruns loadFromNetwork, which cancels any pending load first.
     */
    private fun handleNetworkError() {
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.unable_connect_error),
            getString(R.string.error_message_socket_timeout),
            getString(R.string.refresh),
            { _, _ -> loadFromNetwork() }, null, null, null)
    }

    /**
     * Reads the cities not in excludedCityIds and sorts them by name, with the optional "all
     * cities" item first. Only leaf cities are highlighted: with {7=[12]}, city 7 with districts
     * stays plain, while leaf city 5 with {5=[-1]} is highlighted.
     */
    private fun fillCityAdapter(excludedCityIds: List<Int>) {
        cityInteractor.getCities(excludedCityIds)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    handleNetworkError()
                },
                onSuccess = { cities ->
                    val newList = mutableListOf<PlaceItem>()
                    if (isShowAllCities) {
                        val allCitiesItem = createPlaceViewModel(
                            INVALID_ITEM_ID,
                            getString(R.string.all_cities),
                            isShowSelectionIcon
                        ).withSetSelected(mSelectedCityDistricts.containsKey(INVALID_ITEM_ID))
                        newList.add(allCitiesItem)
                    }
                    newList.addAll(
                        cities
                            .sortedBy { it.name }
                            .map { city ->
                                val hasSubitems = isShowDistricts && city.cityDistricts.isNotEmpty()
                                createPlaceViewModel(city.id, city.name!!, isShowSelectionIcon)
                                    .withHasSubitems(hasSubitems)
                                    .withSetSelected(
                                        hasSubitems.not() && mSelectedCityDistricts.containsKey(city.id)
                                    )
                            }
                    )
                    mCityAdapter.setNewList(newList)
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Loads one city and lists its districts sorted by name, after an optional "all districts"
     * item. Each district is highlighted if its pair is recorded. When the city has no districts
     * the list keeps its previous items, and load errors are ignored.
     */
    private fun fillDistrictAdapter(cityId: Int) {
        cityInteractor.getCity(cityId)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {},
                onSuccess = { city ->
                    val newList = mutableListOf<PlaceItem>()
                    val districts = city.cityDistricts
                    if (districts.isEmpty().not()) {
                        if (isAllowAllDistrictsShow) {
                            val allDistrictsItem = createPlaceViewModel(
                                INVALID_ITEM_ID,
                                getString(R.string.all_districts),
                                isShowSelectionIcon
                            )
                                .withSetSelected(
                                    mSelectedCityDistricts.containsEntry(
                                        cityId,
                                        INVALID_ITEM_ID
                                    )
                                )
                            newList.add(allDistrictsItem)
                        }
                        newList.addAll(
                            districts
                                .sortedBy { it.name }
                                .map { district ->
                                    createPlaceViewModel(
                                        district.id,
                                        district.name ?: "",
                                        isShowSelectionIcon
                                    )
                                        .withSetSelected(
                                            mSelectedCityDistricts.containsEntry(
                                                cityId,
                                                district.id
                                            )
                                        )
                                }
                        )
                        mDistrictAdapter?.setNewList(newList)
                    }
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Builds the flat search list, with each city followed by its districts tagged with the city
     * id. The whole list is then sorted by name, so a district need not stay next to its city.
     */
    private fun fillAllFilteredAdapter(excludedCityIds: List<Int>) {
        cityInteractor.getCities(excludedCityIds)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { cities ->
                    val newList = mutableListOf<PlaceItem>()
                    cities.forEach { city ->
                        val cityId = city.id
                        val districts = city.cityDistricts
                        val hasSubitems = isShowDistricts && districts.isNotEmpty()
                        newList.add(
                            createPlaceViewModel(cityId, city.name!!, isShowSelectionIcon)
                                .withHasSubitems(hasSubitems)
                                .withSetSelected(
                                    hasSubitems.not() && mSelectedCityDistricts.containsKey(cityId)
                                )
                        )
                        // The parent id is stored in the tag, which the search list's listeners
                        // read back with "as Int".
                        if (hasSubitems) {
                            newList.addAll(
                                districts.map { district ->
                                    createPlaceViewModel(district.id, district.name ?: "", isShowSelectionIcon)
                                        .withSetSelected(
                                            mSelectedCityDistricts.containsEntry(cityId, district.id)
                                        )
                                        .withTag(cityId) as PlaceItem
                                }
                            )
                        }
                    }
                    mAllFilteredAdapter.setNewList(newList.sortedBy { it.name?.text.toString() })
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Builds a list item from an id and a name, adding the check-circle icon for selected items
     * when asked.
     */
    private fun createPlaceViewModel(aId: Int, aName: String, isShowSelectionIcon: Boolean): PlaceItem {
        val retVM = PlaceItem(aId)
            .withName(aName)
        if (isShowSelectionIcon) {
            retVM.withSelectedIcon(R.drawable.ic_check_circle_24dp_old)
        }
        return retVM
    }
}
