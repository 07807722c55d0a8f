/*
 * Lets the user pick cities and, optionally, districts from lists loaded over the network, and
 * returns the picks to the caller as a multimap of city id to district ids. Three lists share one
 * RecyclerView: the city list, the district list of one city, and a flat list of all cities and
 * districts that is shown only while the search box has text. The click and selection listeners of
 * each list write into one shared multimap, which also sets the selected state of each item when a
 * list is filled. Intent extras decide multi-selection, whether districts appear, whether the
 * first pick ends the screen, and which extra rows are shown. Loading starts in onCreate and is
 * cancelled in onStop; if it had not finished, it is repeated on the next start.
 */
package tj.somon.somontj.ui.city

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.HashMultimap
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.materialize.util.KeyboardUtil
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ActivityChoosePlaceBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.City
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.utils.Strings
import javax.inject.Inject

class ChoosePlaceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChoosePlaceBinding
    private lateinit var mCityAdapter: FastItemAdapter<PlaceItem>
    /**
     * Created only when the show-districts extra is set; otherwise it stays null.
     */
    private var mDistrictAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Flat list of every city plus, when districts are shown, each city's districts, sorted by
     * name; it is on screen only while a search query is typed.
     */
    private lateinit var mAllFilteredAdapter: FastItemAdapter<PlaceItem>
    /**
     * The list that was on screen when the search began. switchToFilteredAdapter sets it and
     * switchToLastUsedAdapter resets it to null when that list comes back.
     */
    private var mLastUsedAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Id of the city whose districts fill the district list. add/removeSelectedDistrict and the
     * district listeners key their writes by it, so it is set on every path that opens the
     * district list.
     */
    private var mCurrentCity = 0
    /**
     * Handle of the load started by loadFromNetwork. Once the chain has ended it reports disposed,
     * so a live handle that is not disposed means a load is still running.
     */
    private var mSubscribe: Disposable? = null
    /**
     * Set in onStop when a load was cut short, so that onStart repeats it.
     */
    private var mReloadOnStart = false
    /**
     * Filter for the flat list. An empty query keeps every item, rows with id -1 always pass, and
     * other items pass when their name contains the query, ignoring case. For example, the query
     * "an" keeps a name containing "An".
     */
    private val mPlaceFilterPredicate = IItemAdapter.Predicate<PlaceItem> { item, constraint ->
        if (TextUtils.isEmpty(constraint)) {
            true
        } else if (item.placeId == GET_ALL_DISTRICTS_PLACE_ID || item.placeId == PLACE_ID_ALL_CITIES) {
            true
        } else {
            Strings.containsIgnoreCase(item.name?.text.toString(), constraint)
        }
    }

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    /**
     * The selection: city id mapped to district ids, where the value -1 means the whole city was
     * picked without districts, e.g. {5=[-1], 7=[12, 13]}. As a HashMultimap it holds each
     * city/district pair once, so putting the same pair twice changes nothing. It is seeded from
     * the caller's initial selection and returned as the result.
     */
    private val mSelectedCityDistricts = HashMultimap.create<Int, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected interactors are ready for
        // everything below.
        Application.instance.componentHolder.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePlaceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null && intent.getBooleanExtra(
                EXTRA_ENABLE_HOME,
                false
            )
        ) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The caller's initial selection is copied in, so the lists filled later show those items
        // as selected. Without the extra, the selection starts empty.
        val serializedSelection =
            intent.getSerializableExtra(EXTRA_SELECTION) as HashMultimap<Int, Int>?
        if (serializedSelection != null) {
            mSelectedCityDistricts.putAll(serializedSelection)
        }
        binding.btnContinue.setSingleOnClickListener { proceedSelection() }
        // When a pick ends the screen, the continue button is hidden; otherwise the user confirms
        // the selection with it.
        binding.btnContinue.setVisibility(if (isFinishOnSelection) View.GONE else View.VISIBLE)
        binding.rvCities.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.rvCities.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The district adapter exists only when districts are shown. The city adapter must be set
        // up before switchToCities puts it on screen.
        if (isShowDistricts) {
            setupDistrictAdapter(savedInstanceState)
        }
        setupCityAdapter(savedInstanceState)
        // The screen starts on the city list; at this point the search listener is not yet
        // attached.
        switchToCities(true)
        // The search listener is attached after this call, because its callback uses the lateinit
        // flat adapter.
        setupFilteredAllAdapter(savedInstanceState)
        binding.svFilter.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Typing switches to the flat list and filters it. Clearing the text returns to the
            // list shown before the search and resets the filter; false is passed because the box
            // is already empty.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    switchToLastUsedAdapter(false)
                    mAllFilteredAdapter.filter(null)
                } else {
                    val filteredAdapter = switchToFilteredAdapter()
                    filteredAdapter.filter(newText)
                }
                return true
            }
        })
        loadFromNetwork()
    }

    override fun onStart() {
        super.onStart()
        // Only a load that onStop cut short is repeated; a load that had finished is not run
        // again.
        if (mReloadOnStart) {
            mReloadOnStart = false
            loadFromNetwork()
        }
    }

    override fun onStop() {
        // The running state is read before cancelling, because cancelAllRequestsIfAny disposes the
        // load and drops the handle.
        mReloadOnStart = mSubscribe != null && !mSubscribe!!.isDisposed
        cancelAllRequestsIfAny()
        super.onStop()
    }

    override fun onCreateOptionsMenu(aMenu: Menu): Boolean {
        super.onCreateOptionsMenu(aMenu)
        menuInflater.inflate(R.menu.activity_choose_place, aMenu)
        return true
    }

    override fun onPrepareOptionsMenu(aMenu: Menu): Boolean {
        // Reset is offered only when the screen does not finish on the first pick.
        aMenu.findItem(R.id.actionResetSelection).setVisible(!isFinishOnSelection)
        return super.onPrepareOptionsMenu(aMenu)
    }

    override fun onOptionsItemSelected(aItem: MenuItem): Boolean {
        return when (aItem.itemId) {
            android.R.id.home -> {
                proceedBackClick()
                true
            }
            R.id.actionResetSelection -> {
                // What reset does depends on the visible list. In the city list it clears the
                // whole selection; in the district list it clears only the current city's entries.
                // While the flat list is shown, neither branch runs.
                if (binding.rvCities.adapter === mCityAdapter) {
                    mSelectedCityDistricts.clear()
                    mCityAdapter.deselect()
                } else if (binding.rvCities.adapter === mDistrictAdapter) {
                    removeSelectedCity(mCurrentCity)
                    mDistrictAdapter?.deselect()
                }
                true
            }
            else -> super.onOptionsItemSelected(aItem)
        }
    }

    /**
     * Back steps through the lists instead of leaving at once; see proceedBackClick.
     */
    override fun onBackPressed() {
        proceedBackClick()
    }

    private fun proceedSelection() {
        // With nothing chosen, both the continue button and auto-finish do nothing, and the screen
        // stays open.
        if (mSelectedCityDistricts.isEmpty) return
        val intent = Intent()
        intent.putExtra(RESULT_EXTRA_SELECTION, mSelectedCityDistricts)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupFilteredAllAdapter(savedInstanceState: Bundle?) {
        // Uses the same selection settings as the city list, and saved instance state restores the
        // adapter's selection after recreation. The name filter is attached at the end so
        // onQueryTextChange can use it.
        mAllFilteredAdapter = FastItemAdapter()
        mAllFilteredAdapter
            .withAllowDeselection(!isFinishOnSelection)
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { view: View?, adapter: IAdapter<PlaceItem>?, item: PlaceItem, position: Int ->
                // District items carry the id of their city as tag
                val isCity = item.tag == null
                val isDistrict = item.tag != null
                // A city with districts is not selected here. The click switches to the city list
                // (clearing the search), loads that city's districts and shows them, and returning
                // true stops the adapter's own click handling.
                if (isCity && item.hasSubitems()) {
                    switchToCities(true)
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                } else if (isDistrict && mSelectedCityDistricts.containsEntry(item.tag, -1)) {
                    val districts =
                        if (mDistrictAdapter != null && mCurrentCity == item.tag) mDistrictAdapter!!.adapterItems else emptyList()
                    val allDistrictsItem: PlaceItem? = districts.filter { it.placeId == -1 }.firstOrNull()
                    if (allDistrictsItem != null && mDistrictAdapter != null) {
                        val pos = mDistrictAdapter!!.getAdapterPosition(allDistrictsItem)
                        mDistrictAdapter!!.deselect(pos)
                    }
                    mSelectedCityDistricts.remove(item.tag, -1)
                }
                // In single-select finish mode, a tap on an item that is already selected returns
                // the current selection at once.
                if (item.isSelected && !item.hasSubitems() && !isCityMultiSelection && isFinishOnSelection) {
                    proceedSelection()
                    return@withOnPreClickListener true
                }
                false
            }
            .withSelectionListener { selectedItem: PlaceItem?, isSelected: Boolean ->
                val item = selectedItem ?: return@withSelectionListener
                // Reacts only while the flat list is on screen, so selection changes made to this
                // adapter at other times leave the multimap alone.
                if ((binding.rvCities.adapter !== mAllFilteredAdapter)) return@withSelectionListener
                val isCity = item.tag == null
                val isDistrict = item.tag != null
                if (isSelected) {
                    if (isCity) {
                        // A city with districts reached through selection opens its district list,
                        // like the pre-click path.
                        if (item.hasSubitems()) {
                            fillDistrictAdapter(item.placeId)
                            mCurrentCity = item.placeId
                            switchToDistricts(true)
                        } else {
                            // In single-city mode the new city replaces the whole selection. It is
                            // stored as city id to -1, and the "all cities" row loses its tick.
                            if (!isCityMultiSelection) mSelectedCityDistricts.clear()
                            addSelectedCity(item.placeId)
                            deselectAllCitiesItem()
                            if (!isCityMultiSelection) {
                                if (isFinishOnSelection) {
                                    proceedSelection()
                                    return@withSelectionListener
                                } else {
                                    // When not finishing, the city list's old ticks are cleared so
                                    // that it can mirror the new pick below.
                                    mCityAdapter.deselect()
                                }
                            }
                            // The same city is also ticked in the city list, so it shows as
                            // selected after leaving the search. If the city list has no such row,
                            // nothing more happens.
                            val mayBeItem: PlaceItem? =
                                mCityAdapter.adapterItems.firstOrNull { it.placeId == item.placeId }
                            if (mayBeItem == null) return@withSelectionListener
                            mayBeItem.withSetSelected(true)
                            mCityAdapter.notifyAdapterDataSetChanged()
                        }
                    } else if (isDistrict) {
                        val cityId = item.tag as Int
                        // In single-city mode, entries of every other city are removed, those of
                        // this district's city are kept, and the city list loses its ticks. For
                        // example, {5=[-1], 7=[12]} with a district of city 7 becomes {7=[12]}
                        // before the new pair is added.
                        if (!isCityMultiSelection) {
                            val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().key != cityId) iterator.remove()
                            }
                            mCityAdapter.deselect()
                        }
                        deselectAllCitiesItem()
                        // This adds the district next to any districts already stored for this
                        // city. Without district multi-select, the other districts of this city
                        // are cleared first.
                        if (!isDistrictMultiSelection) mSelectedCityDistricts.removeAll(cityId)
                        mSelectedCityDistricts.put(cityId, item.placeId)
                        // Finishes only after the pair is stored, so the result contains it.
                        if (!isDistrictMultiSelection && isFinishOnSelection) proceedSelection()
                    }
                } else {
                    // Deselecting a city drops all of its entries, districts included; deselecting
                    // a district drops only its own pair.
                    if (isCity) {
                        removeSelectedCity(item.placeId)
                    } else if (isDistrict) {
                        val cityId = item.tag as Int
                        mSelectedCityDistricts.remove(cityId, item.placeId)
                    }
                }
            }
        (mAllFilteredAdapter.getItemFilter())
            .withFilterPredicate(mPlaceFilterPredicate)
    }

    /**
     * Unticks the first city-list row with id -1, which is the "all cities" row. When that row is
     * not shown, the loop finds nothing and nothing changes; the multimap is never touched.
     */
    private fun deselectAllCitiesItem() {
        for (item in mCityAdapter.adapterItems) {
            if (item.placeId == GET_ALL_DISTRICTS_PLACE_ID) {
                val position = mCityAdapter.getAdapterPosition(item)
                mCityAdapter.deselect(position)
                break
            }
        }
    }

    /**
     * The list shown before the search is remembered only on the first switch, so later keystrokes
     * keep the original list to return to. The cast expects the list on screen to be one of this
     * activity's item adapters.
     */
    private fun switchToFilteredAdapter(): FastItemAdapter<*> {
        val currentAdapter = binding.rvCities.adapter as FastItemAdapter<PlaceItem>
        if (currentAdapter !== mAllFilteredAdapter) {
            mLastUsedAdapter = currentAdapter
            binding.rvCities.adapter = mAllFilteredAdapter
        }
        return binding.rvCities.adapter as FastItemAdapter<*>
    }

    /**
     * Restores the list remembered at the start of the search and forgets it; any other value only
     * logs a warning.
     */
    private fun switchToLastUsedAdapter(aClearSearch: Boolean) {
        if (mLastUsedAdapter === mCityAdapter) {
            mLastUsedAdapter = null
            switchToCities(aClearSearch)
        } else if (mLastUsedAdapter === mDistrictAdapter) {
            mLastUsedAdapter = null
            switchToDistricts(aClearSearch)
        } else {
            Timber.w("switchToLastUsedAdapter: ??? %s", mLastUsedAdapter)
        }
    }

    private fun showLoadingProgress() {
        binding.progressBar.setVisibility(View.VISIBLE)
    }

    private fun hideLoadingProgress() {
        binding.progressBar.setVisibility(View.GONE)
    }

    /**
     * The title follows the district multi-selection extra. The list takes focus before the swap,
     * and the keyboard is hidden afterwards.
     */
    private fun switchToDistricts(aClearSearch: Boolean) {
        // set title
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            if (isDistrictMultiSelection) {
                supportActionBar.setTitle(R.string.choose_place_title_choose_districts)
            } else {
                supportActionBar.setTitle(R.string.choose_place_title_choose_district)
            }
        }
        binding.svFilter.setQueryHint(getString(R.string.choose_place_search_hint_district))
        if (aClearSearch) {
            // Callers pass false when the box is already empty, as onQueryTextChange does.
            binding.svFilter.setQuery(null, false)
        }
        val rvCities = binding.rvCities
        rvCities.requestFocus()
        rvCities.adapter = mDistrictAdapter
        KeyboardUtil.hideKeyboard(this@ChoosePlaceActivity)
    }

    private fun switchToCities(aClearSearch: Boolean) {
        val supportActionBar = supportActionBar
        supportActionBar?.setTitle(R.string.choose_place_title_choose_city)
        binding.svFilter.setQueryHint(getString(R.string.choose_place_search_hint_city))
        if (aClearSearch) {
            binding.svFilter.setQuery(null, false)
        }
        val rvCities = binding.rvCities
        rvCities.requestFocus()
        rvCities.adapter = mCityAdapter
        KeyboardUtil.hideKeyboard(this@ChoosePlaceActivity)
    }

    /**
     * Back leaves the search for the previous list and leaves the district list for the city list.
     * Only from the city list does it end the screen, as cancelled and without a selection.
     */
    private fun proceedBackClick() {
        val currentAdapter: RecyclerView.Adapter<*>? = binding.rvCities.adapter
        if (currentAdapter === mAllFilteredAdapter) {
            switchToLastUsedAdapter(true)
        } else if (currentAdapter === mCityAdapter) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            switchToCities(true)
        }
    }

    /**
     * Deselection is not allowed when a pick ends the screen; multi-select follows the city
     * multi-selection extra.
     */
    private fun setupCityAdapter(savedInstanceState: Bundle?) {
        mCityAdapter = FastItemAdapter()
        mCityAdapter
            .withAllowDeselection(!isFinishOnSelection)
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { view, adapter, item, position ->
                if (item.placeId == GET_ALL_DISTRICTS_PLACE_ID) {
                    // The "all cities" row (-1) wipes every stored pick and becomes the only
                    // ticked row. The click is consumed so the adapter does not toggle the row
                    // again.
                    mSelectedCityDistricts.clear()
                    mCityAdapter.deselect()
                    mCityAdapter.select(position)
                    return@withOnPreClickListener true
                }

                // Any other tap clears the tick of the "all cities" row when -1 is a stored key.
                if (mSelectedCityDistricts.containsKey(GET_ALL_DISTRICTS_PLACE_ID)) deselectAllCitiesItem()
                // A city with districts opens its district list instead of being selected, and the
                // click is consumed. In single-select finish mode, tapping a city that is already
                // selected ends the screen with the current selection.
                if (item.hasSubitems()) {
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                } else if (item.isSelected && !item.hasSubitems() && !isCityMultiSelection && isFinishOnSelection) proceedSelection()
                false
            }
            .withSelectionListener { selectedItem: PlaceItem?, isSelected: Boolean ->
                val item = selectedItem ?: return@withSelectionListener
                // Selecting a city without districts stores it as city to -1; single-city mode
                // clears everything first, and finish mode returns the result at once. For
                // example, {7=[12]} followed by a tap on city 5 gives {5=[-1]}.
                if (isSelected) {
                    if (item != null && item.hasSubitems()) {
                        fillDistrictAdapter(item.placeId)
                        mCurrentCity = item.placeId
                        switchToDistricts(true)
                    } else {
                        if (!isCityMultiSelection) mSelectedCityDistricts.clear()
                        if (item != null) addSelectedCity(item.placeId)
                        if (!isCityMultiSelection && isFinishOnSelection) proceedSelection()
                    }
                } else {
                    // Deselecting a city removes it together with any districts stored for it.
                    if (item != null) removeSelectedCity(item.placeId)
                }
            }
    }

    /**
     * Drops every value stored under the city, including -1 and any district ids.
     */
    private fun removeSelectedCity(aPlaceId: Int) {
        mSelectedCityDistricts.removeAll(aPlaceId)
    }

    /**
     * The value -1 marks the whole city. A city that already holds districts keeps them alongside
     * -1.
     */
    private fun addSelectedCity(aPlaceId: Int) {
        mSelectedCityDistricts.put(aPlaceId, -1)
    }

    /**
     * Deselection is always allowed in the district list, even in finish mode.
     */
    private fun setupDistrictAdapter(savedInstanceState: Bundle?) {
        mDistrictAdapter = FastItemAdapter()
        mDistrictAdapter!!
            .withAllowDeselection(true)
            .withMultiSelect(isDistrictMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { view, adapter, item, position ->
                if (item.placeId == GET_ALL_DISTRICTS_PLACE_ID) {
                    // The "all districts" row drops the current city's entries and becomes the
                    // only ticked row in the list; the click is consumed.
                    mSelectedCityDistricts.removeAll(mCurrentCity)
                    mDistrictAdapter?.deselect()
                    mDistrictAdapter?.select(position)
                    return@withOnPreClickListener true
                }

                // Picking a single district while the current city is stored as a whole unticks
                // the "all districts" row.
                if (mSelectedCityDistricts.containsEntry(mCurrentCity, -1)) {
                    val districts = mDistrictAdapter?.adapterItems ?: emptyList()
                    val allDistrictsItem: PlaceItem? = districts.filter { it.placeId == -1 }.firstOrNull()
                    if (allDistrictsItem != null && mDistrictAdapter != null) {
                        val pos = mDistrictAdapter!!.getAdapterPosition(allDistrictsItem)
                        mDistrictAdapter?.deselect(pos)
                    }
                }
                false
            }
            .withSelectionListener { selectedItem: PlaceItem?, isSelected: Boolean ->
                val item = selectedItem ?: return@withSelectionListener
                // Single-city mode keeps only the current city's entries and clears the ticks in
                // the city list.
                if (!isCityMultiSelection) {
                    val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().key != mCurrentCity) iterator.remove()
                    }
                    mCityAdapter.deselect()
                }
                if (isSelected) {
                    // Without district multi-select, the whole multimap is cleared before the new
                    // pair is added, so the result holds only this city and district.
                    if (!isDistrictMultiSelection) mSelectedCityDistricts.clear()
                    addSelectedDistrict(item.placeId)
                    if (!isDistrictMultiSelection && isFinishOnSelection) proceedSelection()
                } else {
                    removeSelectedDistrict(item.placeId)
                }
            }
    }

    /**
     * Keyed by mCurrentCity, so it acts on the city whose districts are on screen.
     */
    private fun removeSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.remove(mCurrentCity, aPlaceId)
    }

    /**
     * Keyed by mCurrentCity as well; the pair is stored once, however often it is added.
     */
    private fun addSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.put(mCurrentCity, aPlaceId)
    }

    /**
     * Each flag is read from the launch intent on every access. All of them default to false
     * except finish-on-selection, which defaults to true.
     */
    private val isAllowAllDistrictsShow: Boolean
        get() = intent.getBooleanExtra(EXTRA_ALLOW_ALL_DISTRICTS_SELECTION, false)

    private val isShowDistricts: Boolean
        get() = intent.getBooleanExtra(EXTRA_SHOW_DISTRICTS, false)

    private val isShowSelectionIcon: Boolean
        get() = intent.getBooleanExtra(EXTRA_SHOW_SELECTION_ICON, false)

    private val isDistrictMultiSelection: Boolean
        get() = intent.getBooleanExtra(EXTRA_DISTRICT_MULTI_SELECTION, false)

    private val isCityMultiSelection: Boolean
        get() = intent.getBooleanExtra(EXTRA_CITY_MULTI_SELECTION, false)

    private val isFinishOnSelection: Boolean
        get() = intent.getBooleanExtra(EXTRA_FINISH_ON_SELECTION, true)

    private val isShowAllCities: Boolean
        get() = intent.getBooleanExtra(EXTRA_SHOW_ALL_CITIES, false)

    /**
     * Cancels any earlier load and shows progress. Cities are loaded first, and only after that
     * completes are the settings fetched; the work runs on the io scheduler and results arrive on
     * the main thread. doFinally hides the progress after success, error or cancel.
     */
    private fun loadFromNetwork() {
        cancelAllRequestsIfAny()
        showLoadingProgress()
        val enableSkipCity =
            intent.getBooleanExtra(EXTRA_ENABLE_SKIP_CITY, false)
        val single = cityInteractor
            .loadCities()
            .andThen(settingsInteractor.apiSettings())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoadingProgress() }
        // The settings decide which cities to hide, but only when the skip extra is set; a missing
        // list hides none. Each list is then filled by its own query.
        mSubscribe = single.subscribe({ settings ->
            val skipCity: List<Int> =
                if (enableSkipCity) settings.excludeCityFromPosting ?: emptyList() else emptyList()
            fillCityAdapter(skipCity)
            fillAllFilteredAdapter(skipCity)
        }) { throwable ->
            handleNetworkError()
            // Besides the retry dialog, the error is passed to the shared HTTP error handler.
            ErrorHandling.handleHttpError(throwable)
        }
    }

    private fun cancelAllRequestsIfAny() {
        // Disposes only a load that is still running and then drops the handle; progress is hidden
        // in either case.
        if (mSubscribe != null && !mSubscribe!!.isDisposed) {
            mSubscribe!!.dispose()
            mSubscribe = null
        }
        hideLoadingProgress()
    }

    private fun handleNetworkError() {
        // The positive-button callback runs loadFromNetwork again; the remaining button slots are
        // passed as null.
        AlertDialogFactory.createDialog(
            this,
            getString(R.string.unable_connect_error),
            getString(R.string.error_message_socket_timeout),
            getString(R.string.refresh),
            { dialog, which -> loadFromNetwork() },
            null,
            null,
            null
        )
    }

    /**
     * The query runs on the computation scheduler and its result arrives on the UI scheduler;
     * errors open the retry dialog. When the "all cities" extra is set, that row comes first,
     * ticked when -1 is a stored key.
     */
    internal fun fillCityAdapter(skipCity: List<Int>) {
        cityInteractor.getCities(skipCity)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { handleNetworkError() },
                onSuccess = { cities: List<City> ->
                    val items = ArrayList<PlaceItem>()
                    if (isShowAllCities) {
                        val allCities: PlaceItem =
                            createPlaceViewModel(PLACE_ID_ALL_CITIES, getString(R.string.all_cities), isShowSelectionIcon)
                                .withSetSelected(
                                    mSelectedCityDistricts.containsKey(
                                        PLACE_ID_ALL_CITIES
                                    )
                                )
                        items.add(allCities)
                    }

                    for (city in cities) {
                        // A city is marked as having subitems only when districts are shown and it
                        // has some. Such a city is never shown ticked, because its picks live in
                        // the district list. For example, with {5=[-1]}, a city 5 that has
                        // districts appears unticked.
                        val item = createPlaceViewModel(city.id, city.name, isShowSelectionIcon)
                            .withHasSubitems(
                                isShowDistricts && !city.cityDistricts.isEmpty()
                            )
                        item.withSetSelected(!item.hasSubitems() && mSelectedCityDistricts.containsKey(city.id))
                        items.add(item)
                    }
                    mCityAdapter.setNewList(items)
                },
            )
    }

    private fun fillDistrictAdapter(cityId: Int) {
        // Errors are ignored, and a city without districts leaves the district list as it was.
        cityInteractor.getCity(cityId)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {  },
                onSuccess = { city ->
                    val items: MutableList<PlaceItem> = ArrayList()
                    val districts = city.cityDistricts
                    if (!districts.isEmpty()) {
                        // The "all districts" row is ticked when the city is stored as a whole,
                        // i.e. the pair (cityId, -1) exists.
                        if (isAllowAllDistrictsShow) {
                            val districtsDummy =
                                createPlaceViewModel(GET_ALL_DISTRICTS_PLACE_ID, getString(R.string.all_districts), isShowSelectionIcon)
                            districtsDummy.withSetSelected(
                                mSelectedCityDistricts.containsEntry(
                                    cityId,
                                    GET_ALL_DISTRICTS_PLACE_ID
                                )
                            )
                            items.add(districtsDummy)
                        }
                        // A district row is ticked when its city/district pair is stored; a
                        // missing name shows as empty text.
                        for (district in districts) {
                            val districtItem: PlaceItem =
                                createPlaceViewModel(district.id, if ((district.name) == null) "" else district.name, isShowSelectionIcon)
                            districtItem.withSetSelected(
                                mSelectedCityDistricts.containsEntry(
                                    cityId,
                                    district.id
                                )
                            )
                            items.add(districtItem)
                        }
                        mDistrictAdapter?.setNewList(items)
                    }
                },
            )
    }

    /**
     * Builds one flat list of all cities, plus the districts of each city that has some when
     * districts are shown, each district tagged with its city id; errors are only logged. Sorting
     * by name text mixes districts in among the cities, so the tag, not the position, tells them
     * apart. String.compareTo is case-sensitive, so uppercase letters sort before lowercase.
     */
    internal fun fillAllFilteredAdapter(skipCity: List<Int>) {
        cityInteractor.getCities(skipCity)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { cities: List<City> ->
                    val items: MutableList<PlaceItem> = ArrayList()
                    var item: PlaceItem
                    var childItem: PlaceItem
                    for (city in cities) {
                        val cityId = city.id
                        val districts = city.cityDistricts
                        val hasSubItems = isShowDistricts && !districts.isEmpty()
                        item = createPlaceViewModel(cityId, city.name, isShowSelectionIcon).withHasSubitems(hasSubItems)
                        item.withSetSelected(!item.hasSubitems() && mSelectedCityDistricts.containsKey(cityId))
                        items.add(item)
                        if (hasSubItems) {
                            for (district in districts) {
                                childItem = createPlaceViewModel(
                                    district.id, if ((district.name) == null) "" else district.name,
                                    isShowSelectionIcon
                                )
                                    .withSetSelected(
                                        mSelectedCityDistricts.containsEntry(
                                            cityId,
                                            district.id
                                        )
                                    )
                                    .withTag(cityId)
                                items.add(childItem)
                            }
                        }
                    }
                    items.sortWith { lhs: PlaceItem, rhs: PlaceItem ->
                        lhs.name?.text.toString().compareTo(
                            rhs.name?.text.toString()
                        )
                    }
                    mAllFilteredAdapter.setNewList(items)
                },
            )
    }

    /**
     * A null name becomes empty text, and the check icon is added only when requested.
     */
    private fun createPlaceViewModel(aId: Int, aName: String?, isShowSelectionIcon: Boolean): PlaceItem {
        val item: PlaceItem = PlaceItem(aId).withName(aName.orEmpty())
        if (isShowSelectionIcon) item.withSelectedIcon(R.drawable.ic_check_circle_24dp)
        return item
    }

    companion object {
        const val RESULT_EXTRA_SELECTION = "result.selected.places"
        private const val EXTRA_SELECTION = "com.syverix.bazaraki.choose.place.selection"
        private const val EXTRA_SHOW_SELECTION_ICON =
            "com.syverix.bazaraki.choose.place.show_selection_icon"
        private const val EXTRA_SHOW_DISTRICTS =
            "com.syverix.bazaraki.choose.place.show_districts"
        private const val EXTRA_ALLOW_ALL_DISTRICTS_SELECTION =
            "com.syverix.bazaraki.choose.place.all_districts_select.allow"
        private const val EXTRA_DISTRICT_MULTI_SELECTION =
            "com.syverix.bazaraki.choose.place.districts_multi_select.allow"
        private const val EXTRA_CITY_MULTI_SELECTION =
            "com.syverix.bazaraki.choose.place.city_multi_select.allow"
        private const val EXTRA_FINISH_ON_SELECTION =
            "com.syverix.bazaraki.choose.place.finish_on_selection"
        private const val EXTRA_ENABLE_HOME = "com.syverix.bazaraki.choose.place.back"
        private const val EXTRA_ENABLE_SKIP_CITY =
            "com.syverix.bazaraki.skip.city.enabled"
        private const val EXTRA_SHOW_ALL_CITIES =
            "com.syverix.bazaraki.choose.place.show_all_cities"

        // Place ids of the "all districts" and "all cities" entries
        private const val GET_ALL_DISTRICTS_PLACE_ID = -1
        /**
         * Both ids are -1, the same value addSelectedCity stores for a whole city, so a check
         * written with either constant matches the same rows.
         */
        private const val PLACE_ID_ALL_CITIES = -1

        /**
         * Builds the launch intent: each argument becomes the extra read by the matching property,
         * and a null initial selection means nothing is preselected. The picks come back under
         * RESULT_EXTRA_SELECTION.
         */
        @JvmStatic
        fun getStartIntent(
            aContext: Context,
            aAllCitiesOption: Boolean,
            aShowSelectionIcon: Boolean,
            aShowDistricts: Boolean,
            aAllowSelectAllDistricts: Boolean,
            aMultiSelectDistricts: Boolean,
            aMultiSelectCities: Boolean,
            aFinishOnSelect: Boolean,
            aInitialSelection: HashMultimap<Int, Int>?,
            aEnableHome: Boolean,
            aEnableSkipCity: Boolean
        ): Intent {
            val intent = Intent(aContext, ChoosePlaceActivity::class.java)
            intent.putExtra(EXTRA_SHOW_ALL_CITIES, aAllCitiesOption)
            intent.putExtra(EXTRA_SHOW_SELECTION_ICON, aShowSelectionIcon)
            intent.putExtra(EXTRA_SHOW_DISTRICTS, aShowDistricts)
            intent.putExtra(EXTRA_ALLOW_ALL_DISTRICTS_SELECTION, aAllowSelectAllDistricts)
            intent.putExtra(EXTRA_DISTRICT_MULTI_SELECTION, aMultiSelectDistricts)
            intent.putExtra(EXTRA_CITY_MULTI_SELECTION, aMultiSelectCities)
            intent.putExtra(EXTRA_FINISH_ON_SELECTION, aFinishOnSelect)
            intent.putExtra(EXTRA_SELECTION, aInitialSelection)
            intent.putExtra(EXTRA_ENABLE_HOME, aEnableHome)
            intent.putExtra(EXTRA_ENABLE_SKIP_CITY, aEnableSkipCity)
            return intent
        }
    }
}
