/*
 * An Android screen that edits an ad-listing AdFilter and hands the rebuilt filter back as the
 * activity result. It reads the starting filter from the launching intent and copies it into the
 * search, price, order, exchange, category and place controls. Every control change writes into
 * the shared filterBuilder or mQueryMultiMap and then calls requestAdsCount, which checks the
 * category and shows a live count of matching ads. Choosing a category loads its attributes and
 * builds input, picker, range and multi-choice views whose listeners store values in
 * mQueryMultiMap under the attribute's keys. Place selection goes through result launchers that
 * update the builder and citiesWithDistricts before fillCityData redraws the place field, and
 * Apply also saves the places to AppSettings.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.common.collect.HashMultimap
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ActivityFiltersBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.CategoryValue
import tj.somon.somontj.model.advert.MultiChoice
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.FilterType
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.States
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.city.ChoosePlaceActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.EditTextComponent
import tj.somon.somontj.view.PickerComponent
import tj.somon.somontj.view.text.SimpleTextWatcher

class FiltersActivity : BaseActivity() {

    /**
     * Kept as a field so resetFilter can put the default newest order back into pnlOrder.
     */
    private var mNewestOrder: StringValue? = null
    /**
     * Attributes of the current category. loadAttributesViews clears the list when it subscribes
     * and refills it just before inflateAttributesViews reads it.
     */
    private val adAttributeDescriptions = ArrayList<AdAttributeDescription>()
    /**
     * Attribute query params. A HashMultimap holds a set of values per key, which lets a
     * multiple-choice attribute keep several values. Single-value editors call removeAll before
     * put, so their key holds at most one value. buildFilter hands this map to the builder.
     */
    private val mQueryMultiMap = HashMultimap.create<String, String>()

    /**
     * -1 means no category. It is passed to getCategory and written into every built filter.
     */
    private var mCategoryId: Int = -1

    lateinit var binding: ActivityFiltersBinding

    @Inject
    lateinit var categoryInteractor: CategoryInteractor
    @Inject
    lateinit var adsInteractor: AdsInteractor
    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * One builder lives for the whole screen. Location, cities and coordinate are set on it
     * directly, while buildFilter overwrites the other fields from the views on each call.
     */
    private val filterBuilder = AdFilter.Builder()
    private var adsCount: Int = 0

    /**
     * The latest count subscription. It is lateinit and checked with isInitialized because no
     * count request may have run before onStop or the next requestAdsCount.
     */
    private lateinit var countDisposible: Disposable

    /**
     * Handles the result of FilterLocationActivity. It is registered in a property initializer, so
     * registration happens before the activity starts, which the result API requires.
     */
    private val locationAreaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            // Only location and cities are taken from the returned filter. citiesWithDistricts is
            // cleared so fillCityData falls through to the city-list or location branch instead of
            // showing the old district selection.
            activityResult?.data?.let { data ->
                data.getParcelableExtra<AdFilter>(KEY_FILTER)?.let {
                    filterBuilder.withLocation(it.location)
                    filterBuilder.withCities(it.cities ?: emptyList())
                    citiesWithDistricts.clear()
                }
            }
            // Runs for any RESULT_OK, even when no filter extra came back, so the place field and
            // count reflect the builder as it stands.
            fillCityData()
            requestAdsCount()
        }
    }

    /**
     * Maps city id to its selected district ids. prepareCity stores -1 as the district for a city
     * chosen without districts. The place picker result replaces the whole map.
     */
    private var citiesWithDistricts: HashMultimap<Int, Int> = HashMultimap.create()

    private val requestSelectCityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The place picker returns its selection under "result.selected.places". The !! makes
            // a RESULT_OK with no data throw here.
            citiesWithDistricts =
                result.data!!.getSerializableExtra("result.selected.places") as HashMultimap<Int, Int>

            // States.getCities turns the city-to-district map into the builder's city list.
            filterBuilder.withCities(States.getCities(citiesWithDistricts))
            fillCityData()
            requestAdsCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must finish before any injected interactor is used. updateCities, settings()
        // and requestAdsCount below all depend on it.
        Application.instance.componentHolder.appComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.pnlSelectCategory.setActionListener {

            val intent = SelectCategoryActivity.getStartIntent(
                this,
                false,
                true
            )
            requestCategoryLauncher.launch(intent)

        }
        // Clearing the category also removes all attribute views and params, because they belong
        // to the old category.
        binding.pnlSelectCategory.setOnClearActionListener {
            mCategoryId = -1
            binding.cbExchange.visibility = View.VISIBLE
            clearAttrs()
            requestAdsCount()
        }
        // Loads the city data. Errors go to handleNetworkError, and the subscription is disposed
        // on stop.
        updateCities()

        binding.pnlSearch.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.pnlSearch.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlSearch.setMaxLines(1)

        // Numeric keyboard with suggestions turned off. Length is capped at PRICE_MAX_LENGTH (10)
        // characters.
        binding.pnlPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER or PRICE_INPUT_TYPE)
        binding.pnlPriceMin.setMaxLength(PRICE_MAX_LENGTH)
        binding.pnlPriceMin.setMaxLines(1)
        binding.pnlPriceMin.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER or PRICE_INPUT_TYPE)
        binding.pnlPriceMax.setMaxLength(PRICE_MAX_LENGTH)
        binding.pnlPriceMax.setMaxLines(1)
        // DONE is right only while no attribute fields follow the max price. clearAttrs and
        // loadAttributesViews reset it to DONE when attributes go away.
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding.pnlOrder.key =KEY_ORDER
        mNewestOrder = StringValue(ORDER_VALUE_NEWEST, getString(R.string.listing_order_newest))
        val orders= mutableListOf(
            mNewestOrder!!,
             StringValue(ORDER_VALUE_CHEAPEST, getString(R.string.listing_order_cheapest)),
             StringValue(ORDER_VALUE_EXPENSIVE, getString(R.string.listing_order_expensive)),
            StringValue(ORDER_VALUE_RELEVANT, getString(R.string.listing_order_relevant)),
        )
        // Picking from the list dialog stores the StringValue in pnlOrder. buildFilter later reads
        // its key back as the order.
        binding.pnlOrder.setActionListener({AlertDialogFactory.createListDialog(this,getString(R.string.filter_order)
        ,orders
        ) { dialog, which ->
            val stringValue=orders[which]
            binding.pnlOrder.setValue(stringValue)
            requestAdsCount()
        }}
        )
        binding.pnlOrder.setRequired(true)

        // The city click handler is attached only after settings emit, so handleCityClick always
        // receives the loaded ApiSetting.
        val single=settingsInteractor.settings()
        disposeOnDestroy(
            single.subscribe { settings ->
                binding.pnlSelectCity.setActionListener { handleCityClick(settings) }
            }
        )
        binding.pnlSelectCity.setOnClearActionListener {
            clearGeoLevels()
            requestAdsCount()
        }

        // Apply saves the district map and location area. The plain city list is saved only when
        // there is no district map and the list is non-empty. Then the built filter is returned as
        // the result.
        binding.applyFilter.setSingleOnClickListener {
            eventTracker.logEvent(Event.ListingsFilter)

            AppSettings.setSelectedCity(citiesWithDistricts)
            AppSettings.setLocationArea(this, filterBuilder.location)
            if (citiesWithDistricts.isEmpty()) {
                filterBuilder.mCities?.let {
                    if (it.isNotEmpty()) AppSettings.setCities(it)
                }
            }

            setResult(RESULT_OK, Intent().putExtra(EXTRA_AD_FILTER, buildFilter()))
            finish()
        }

        // initData fills the fields before the text and checkbox listeners are attached, so
        // restoring values does not start a request per field. A single requestAdsCount then
        // follows.
        initData(orders)
        addTextWatchers()
        binding.cbExchange.setOnCheckedChangeListener { _, _ -> requestAdsCount() }
        requestAdsCount()
    }

    /**
     * If the settings define location radiuses, opens the radius screen with the current filter.
     * Otherwise opens the place picker with the BuildConfig level and multi-select flags and the
     * current citiesWithDistricts as the preselection.
     */
    private fun handleCityClick(settings: ApiSetting) {
    if (settings.locationSettings?.radiuses != null) {
      locationAreaLauncher.launch(
        Intent(this, FilterLocationActivity::class.java).putExtra(KEY_FILTER, buildFilter())
      )
    } else {
      requestSelectCityLauncher.launch(ChoosePlaceActivity.getStartIntent(
        this,
        true,
        true,
        BuildConfig.FILTER_SECOND_GEO_LEVEL,
        BuildConfig.FILTER_SECOND_GEO_LEVEL,
        BuildConfig.MULTI_SELECT_FILTER,
        BuildConfig.MULTI_SELECT_FILTER,
        false,
        citiesWithDistricts,
        true,
        false
      ))
    }
  }

    /**
     * Cancels an in-flight count when the screen stops, so no stale count lands in the view.
     */
    override fun onStop() {
        super.onStop()
        if (this::countDisposible.isInitialized) {
            countDisposible.dispose()
        }

    }

    /**
     * Up cancels without returning a filter. Reset clears the form but keeps the screen open.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
                true
            }
            R.id.action_reset -> {
                resetFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filters, menu)
        return true
    }


    /**
     * An empty search text becomes null, and a missing order becomes newest.
     */
    private fun buildFilter(): AdFilter {
        // Because the builder is reused, the location, cities and coordinate set elsewhere carry
        // into every filter built here.
        return filterBuilder
            .withCategory(mCategoryId)
            .withSearchString(if (binding.pnlSearch.getValue().isNullOrEmpty()) null else binding.pnlSearch.getValue())
            .withMinPrice(binding.pnlPriceMin.getValue().parseToPrice())
            .withMaxPrice(binding.pnlPriceMax.getValue().parseToPrice())
            .withOnlyExchange(binding.cbExchange.isChecked)
            .withOrder((binding.pnlOrder.getValue() as? StringValue)?.getKey() ?: ORDER_VALUE_NEWEST)
            .withQueryParams(mQueryMultiMap)
            .build()
    }

    /**
     * Adds a titled row with two pickers: "from" bound to minName and "to" bound to maxName. Each
     * gets weight 1, so they share the width equally.
     */
    private fun spawnIntervalChoicesView(aAdAttributeDescription: AdAttributeDescription) {
        val titleLayout = createLinearLayoutWithTitle(aAdAttributeDescription)
        binding.attrsContainer.addView(titleLayout)

        val ll = LinearLayout(this)
        titleLayout.addView(ll)
        ll.orientation = LinearLayout.HORIZONTAL
        var layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The row's left margin matches the title margin so the pickers line up under the title.
        layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.margin_for_title), 0, 0, 0)
        ll.layoutParams = layoutParams

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        addMin(aAdAttributeDescription, ll, layoutParams)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        addMax(aAdAttributeDescription, ll, layoutParams)
    }

    /**
     * Cancels the previous count so only the latest filter's count is shown. It then looks up the
     * category, and if the category has no MAP view type, drops the coordinate from the builder
     * before counting. When the Maybe completes without a category, the count still runs; on error
     * no count is requested.
     */
    fun requestAdsCount() {
        if (this::countDisposible.isInitialized) {
            countDisposible.dispose()
        }
        adsCount = 0

        val disposable = categoryInteractor
            .getCategory(mCategoryId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { category ->
                    if (!category.availableViewTypes.contains(ViewType.MAP)) {
                        filterBuilder.withCoordinate(null)
                    }
                    requestAdvertCount()
                },
                onComplete = { requestAdvertCount() },
                onError = { throwable -> ErrorHandling.handleHttpError(throwable) }
            )
        // Only the count subscription is tracked in countDisposible. The category lookup is tied
        // to destroy alone.
        disposeOnDestroy(disposable)
    }

    private fun requestAdvertCount() {
        // The filter is built when the category lookup finishes, so it holds whatever the views
        // contain at that moment.
        val disposable = adsInteractor.advertCount(buildFilter())
            .subscribeBy(
                onSuccess = { count ->
                    adsCount = count
                    binding.adsCount.text = resources.getQuantityString(
                        R.plurals.adsCount, adsCount, adsCount
                    )
                },
                onError = { throwable -> ErrorHandling.handleHttpError(throwable) }
            )
        // Stored so the next requestAdsCount or onStop can cancel it.
        countDisposible = disposable
        disposeOnDestroy(disposable)
    }

    /**
     * Removes attribute views, the builder's query params and the stored attribute query params.
     */
    private fun clearAttrs() {
        // Clears the builder's params too, not just the map, so an already-built set of params
        // does not survive into the next filter.
        filterBuilder.withQueryParams(HashMultimap.create())
        mQueryMultiMap.clear()
        binding.attrsContainer.removeAllViews()
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * With no category it only restores the default IME action and the exchange checkbox.
     * Otherwise it zips the category with its attributes. An attribute error becomes an empty
     * list, so the category name still shows.
     */
    private fun loadAttributesViews() {
        if (mCategoryId == -1) {
            binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.cbExchange.visibility = View.VISIBLE
            return
        }

        val categoryMaybe = categoryInteractor.getCategory(mCategoryId)
        val attributesMaybe = categoryInteractor.getAttributes(mCategoryId)
            .onErrorResumeNext(Single.just(emptyList()))
            .toMaybe()
        val disposable = categoryMaybe
            .zipWith(attributesMaybe)
            .doOnSubscribe { adAttributeDescriptions.clear() }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { pair ->
                    val category = pair.first
                    binding.pnlSelectCategory.setValue(CategoryValue(category.id, category.name))

                    if (category.jobRubric) {
                        binding.cbExchange.visibility = View.GONE
                        binding.cbExchange.isChecked = false
                    } else {
                        binding.cbExchange.visibility = View.VISIBLE
                    }

                    val attributes = pair.second
                    adAttributeDescriptions.addAll(attributes)
                    inflateAttributesViews()
                },
                onError = { setAttributeDefaultBehavior() },
                onComplete = { setAttributeDefaultBehavior() }
            )
        disposeOnDestroy(disposable)
    }

    private fun setAttributeDefaultBehavior() {
        binding.pnlSelectCategory.setValue(CategoryValue(-1, null))
        binding.cbExchange.visibility = View.VISIBLE
    }

    /**
     * A missing EXTRA_AD_FILTER closes the screen at once. Otherwise the builder is seeded with
     * the whole incoming filter, and the views are filled from it.
     */
    private fun initData(aOrders: List<StringValue>) {
        val intent = intent
        if (!intent.hasExtra(EXTRA_AD_FILTER)) {
            finish()
            return
        }
        val adFilter = intent.getParcelableExtra<AdFilter>(EXTRA_AD_FILTER)!!
        filterBuilder.withFilter(adFilter)

        binding.pnlSearch.setValue(adFilter.searchString)
        initPrice(adFilter.minPrice, binding.pnlPriceMin)
        initPrice(adFilter.maxPrice, binding.pnlPriceMax)
        binding.cbExchange.isChecked = adFilter.isOnlyExchange

        val catId = adFilter.category
        // Stored attribute params are copied only when the filter has a category, since they are
        // keys of that category's attributes.
        if (catId != -1) {
            mCategoryId = catId
            mQueryMultiMap.putAll(adFilter.queryParams)
            loadAttributesViews()
        }
        // A filter that arrives with a category locks the category panel. resetFilter unlocks it.
        binding.pnlSelectCategory.setEnabled(catId == -1)

        // The order is matched by key. An unknown key leaves pnlOrder empty, and buildFilter then
        // falls back to newest.
        aOrders.firstOrNull { it.getKey() == adFilter.order }?.let {
            binding.pnlOrder.setValue(it)
        }

        prepareCity(adFilter)
    }

    /**
     * Returns every control to its default: no search, prices, category, exchange, places or
     * attributes, with newest order. The coordinate is also dropped. One count request runs at the
     * end.
     */
    private fun resetFilter() {
        binding.pnlSearch.setValue(null)

        binding.pnlPriceMin.setValue(null)
        binding.pnlPriceMax.setValue(null)

        binding.pnlSelectCategory.clearValue()
        binding.cbExchange.isChecked = false
        clearGeoLevels()

        mCategoryId = -1
        binding.pnlSelectCategory.setEnabled(true)
        filterBuilder.withCoordinate(null)

        mQueryMultiMap.clear()
        binding.pnlOrder.setValue(mNewestOrder!!)

        clearAttrs()

        citiesWithDistricts.clear()
        requestAdsCount()
    }

    /**
     * A vertical container whose first child is the attribute's verbose name. Callers add their
     * input row below it. The title is indented by margin_for_title and gets a size_1x bottom
     * margin.
     */
    private fun createLinearLayoutWithTitle(aAdAttributeDescription: AdAttributeDescription): LinearLayout {
        val ll = LinearLayout(this)
        ll.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ll.orientation = LinearLayout.VERTICAL
        val textView = TextView(this)
        textView.text = aAdAttributeDescription.verboseName

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_for_title),
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.size_1x)
        )
        ll.addView(textView, layoutParams)
        return ll
    }

    private fun addMin(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aParams: LinearLayout.LayoutParams
    ) {
        // The lower bound uses minName as its query key and offers minFilterChoices.
        val key: String = aAdAttributeDescription.minName
        val hint: String = getString(R.string.from)
        val minFilterChoices: Map<String, String> = aAdAttributeDescription.minFilterChoices
        val view = initPicker(aAdAttributeDescription, key, hint, minFilterChoices)
        aLl.addView(view, aParams)
    }

    /**
     * Builds a picker with a list dialog of available values. values[0] is shown both when the key
     * has no stored value and after the clear action.
     */
    private fun initPicker(
        aAdAttributeDescription: AdAttributeDescription,
        aKey: String,
        aHint: String,
        aMinFilterChoices: Map<String, String>
    ): PickerComponent<*> {
        val component = PickerComponent<StringValue>(this, null)
        val attrName = aAdAttributeDescription.verboseName
        component.setHint(aHint)
        component.setKey(aKey)
        component.setStatusViewEnabled(false)
        val placeHolder = StringValue.PLACE_HOLDER_VALUE
        placeHolder.setValue(getString(R.string.choice_any_value))
        val values =
            Views.getAvailableValues(aAdAttributeDescription, aMinFilterChoices, true, placeHolder)
        component.setActionListener({
            AlertDialogFactory.createListDialog(this,attrName,values) {
            dialog, position -> component.setValue(values[position] as StringValue)
            }
        })
        component.setOnClearActionListener({
            component.setValue(values[0]) })

        // Restores the stored selection. A single-value key holds one entry, so first() is that
        // value.
        if (mQueryMultiMap.containsKey(aKey)) {
            val strings = mQueryMultiMap[aKey]
            val selectedValue = strings.first()
            val value = Views.getAvailableValuesByKey(
                aAdAttributeDescription,
                selectedValue
            )
            component.setValue(value)
        } else {
            component.setValue(values[0])
        }

        // Attached after the initial setValue, so restoring a value neither edits the map nor
        // requests a count. A null value, or one whose key is "-", removes the key. Any other
        // value replaces what was stored.
        component.setValueListener({
            if (it == null || PICKER_LESS_VALUE == it.getKey()) {
                mQueryMultiMap.removeAll(aKey)
            } else {
                mQueryMultiMap.removeAll(aKey)
                mQueryMultiMap.put(aKey, it.getKey())
            }
            requestAdsCount()
        })

        return component
    }

    private fun addMax(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aParams: LinearLayout.LayoutParams
    ) {
        // The upper bound mirrors addMin with maxName and maxFilterChoices.
        val key: String = aAdAttributeDescription.maxName
        val hint: String = getString(R.string.to)
        val maxFilterChoices: Map<String, String> = aAdAttributeDescription.maxFilterChoices
        val view: PickerComponent<*> =
            initPicker(aAdAttributeDescription, key, hint, maxFilterChoices)
        aLl.addView(view, aParams)
    }

    /**
     * Views are added in attribute-list order. Attributes not used in the filter are skipped, and
     * the FILTER type and any unlisted type produce no view.
     */
    private fun inflateAttributesViews() {
        for (attribute in adAttributeDescriptions) {
            if (!attribute.isUsedInFilter) {
                Timber.v(
                    "Skipped attribute (not used in filter): %s (%s)",
                    attribute!!.name,
                    attribute!!.verboseName
                )
                continue
            }

            when (attribute.filterType) {
                FilterType.INPUT -> spawnInputFieldView(attribute)
                FilterType.SINGLE_CHOICE -> spawnSingleChoice(attribute)
                FilterType.MULTIPLE_CHOICE -> spawnMultipleChoice(attribute!!)
                FilterType.RANGE -> spawnIntervalView(attribute)
                FilterType.OPTIONS_RANGE -> spawnIntervalChoicesView(attribute)
                FilterType.FILTER -> {
                }
                else -> {
                }
            }
        }
    }

    private fun initPrice(
        aPrice: BigDecimal?,
        aEditText: EditTextComponent
    ) {
        // Only positive prices are shown. For example, null or 0 leaves the field as it is, while
        // 1500 shows "1500".
        if (aPrice != null && aPrice > BigDecimal.ZERO) {
            aEditText.value = aPrice.toString()
        }
    }


    /**
     * Every edit of a price or the search text requests a new count. The previous request is
     * cancelled by requestAdsCount.
     */
    private fun addTextWatchers() {
        binding.pnlPriceMax.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
        binding.pnlPriceMin.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
        binding.pnlSearch.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
    }

    /**
     * Expands the filter's cities into citiesWithDistricts. For example, city 5 with districts [7,
     * 8] gives 5→{7, 8}, and city 9 with no districts gives 9→{-1}.
     */
    private fun prepareCity(aAdFilter: AdFilter) {
        citiesWithDistricts.clear()
        for (city in aAdFilter.getCities()) {
            val districtsIds = city.getDistricts()
            if (districtsIds != null && districtsIds.isNotEmpty()) {
                for (i in districtsIds.indices) {
                    val districtId = districtsIds[i]
                    citiesWithDistricts.put(city.cityId, districtId)
                }
            } else {
                citiesWithDistricts.put(city.cityId, -1) // just city without district
            }
        }

        fillCityData()
    }

    private fun updateCities() {
        val disposable = cityInteractor.loadCities()
            .subscribe({ }, { throwable -> handleNetworkError(Strings.errorText(throwable!!)) })
        disposeOnStop(disposable)
    }

    private fun handleNetworkError(aErrorMessage: String) {
        AlertDialogFactory.createDialog(
            this,
            getString(R.string.unable_connect_error),
            aErrorMessage,
            getString(R.string.refresh),
            DialogInterface.OnClickListener { _, _ -> },
            getString(R.string.cancel),
            null,
            null
        )
    }

    /**
     * A free-text attribute keyed by its name. The stored value is restored before the listener is
     * attached. Empty text removes the key, and any other text replaces the stored value.
     */
    private fun spawnInputFieldView(aAdAttributeDescription: AdAttributeDescription) {
        val component = Views.spawnEditTextView(this, aAdAttributeDescription)
        parentLayout.addView(component)

        component.setStatusViewVisible(false)
        component.setClearButtonEnabled(false)

        if (mQueryMultiMap.containsKey(aAdAttributeDescription.name)) {
            val strings: Set<String> = mQueryMultiMap[aAdAttributeDescription.name]
            component.value = strings.first()
        }

        component.setImeOptions(EditorInfo.IME_ACTION_NEXT)

        component.setAfterTextChangeListener({
            if (TextUtils.isEmpty(it)) {
                mQueryMultiMap.removeAll(aAdAttributeDescription.name)
            } else {
                mQueryMultiMap.removeAll(aAdAttributeDescription.name)
                mQueryMultiMap.put(aAdAttributeDescription.name, it.toString())
            }
            requestAdsCount()
        })
    }

    /**
     * A single-choice attribute uses the same picker as ranges, keyed by the attribute name with
     * its verbose name as hint. The status view is enabled but hidden.
     */
    private fun spawnSingleChoice(aAdAttributeDescription: AdAttributeDescription) {
        val key: String = aAdAttributeDescription.name
        val hint: String = aAdAttributeDescription.verboseName
        val choices: Map<String, String> = aAdAttributeDescription.filterChoices
        val component: PickerComponent<*> =
            initPicker(aAdAttributeDescription, key, hint, choices)
        component.setStatusViewEnabled(true)
        component.setStatusViewVisible(false)
        parentLayout.addView(component)
    }

    /**
     * Adds a titled row with two text fields, "from" bound to minName and "to" bound to maxName.
     */
    private fun spawnIntervalView(aAdAttributeDescription: AdAttributeDescription) {
        val titleLayout: LinearLayout = createLinearLayoutWithTitle(aAdAttributeDescription)
        parentLayout.addView(titleLayout)

        val ll = LinearLayout(this)
        ll.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.margin_for_title), 0, 0, 0)
        ll.layoutParams = layoutParams
        titleLayout.addView(ll)

        var key: String = aAdAttributeDescription.minName
        var hint: String = getString(R.string.from)
        initTextComponent(aAdAttributeDescription, ll, key, hint)

        key = aAdAttributeDescription.maxName
        hint = getString(R.string.to)
        initTextComponent(aAdAttributeDescription, ll, key, hint)
    }

    /**
     * Builds one weighted text field for a range bound. Empty text removes aKey, and other text
     * replaces its value. A stored value for aKey is put back into the field.
     */
    private fun initTextComponent(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aKey: String,
        aHint: String
    ): EditTextComponent {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f

        val component = Views.spawnEditTextView(this, aAdAttributeDescription)
        component.setStatusViewEnabled(false)
        component.setStatusViewVisible(false)
        component.setClearButtonEnabled(false)
        component.setHint(aHint)
        component.setKey(aKey)
        component.setAfterTextChangeListener({
            if (TextUtils.isEmpty(it)) {
                mQueryMultiMap.removeAll(aKey)
            } else {
                mQueryMultiMap.removeAll(aKey)
                mQueryMultiMap.put(aKey, it.toString())
            }
            requestAdsCount()
        })

        if (mQueryMultiMap.containsKey(aKey)) {
            val strings: Set<String> = mQueryMultiMap[aKey]
            component.value = strings.first()
        }

        aLl.addView(component, layoutParams)
        return component
    }

    /**
     * The key comes from the component built by Views. Clearing removes every value for it. A new
     * selection replaces the set with the keys of the chosen map.
     */
    private fun spawnMultipleChoice(aAttributeDescription: AdAttributeDescription) {
        val component = Views.spawnMultipleChoice(this, parentLayout, aAttributeDescription)
        component.setClearButtonVisible(true)
        component.setStatusViewVisible(false)

        val key = component.getKey()
        component.setOnClearActionListener({
            mQueryMultiMap.removeAll(key)
            requestAdsCount()
        })

        component.setValueListener({
            val value = it?.value.orEmpty()
            mQueryMultiMap.removeAll(key)
            for (o in value.keys) {
                mQueryMultiMap.put(key, o)
            }
            requestAdsCount()
        })

        // Rebuilds the selection from stored keys. Keys not present in filterChoices are dropped.
        // For example, stored {a, z} with choices {a, b} restores only a.
        if (mQueryMultiMap.containsKey(key)) {
            val strings: Set<String> = mQueryMultiMap[key]
            val choices = aAttributeDescription.filterChoices
            val choice = MultiChoice()
            val value = choice.value

            value.clear()
            for (str in strings) {
                if (choices.containsKey(str)) {
                    value.put(str, choices[str])
                }
            }

            component.setValue(choice)
        }
    }

    /**
     * Removes every place criterion: location, cities and the district map. It also empties the
     * place field.
     */
    private fun clearGeoLevels() {
        filterBuilder.withLocation(null)
        filterBuilder.withCities(emptyList())
        citiesWithDistricts.clear()
        binding.pnlSelectCity.clearValue()
    }

    private val parentLayout: LinearLayout
        get() = binding.attrsContainer

    /**
     * Chooses what the place field shows, in priority order: the district map as a FilterCity,
     * then the builder's city ids as a FilterDistinct, then the location as a FilterArea named
     * after its geo point with its radius. With none of these, the field is left as it is.
     */
    private fun fillCityData() {
        if (!citiesWithDistricts.isEmpty) {
            val disposable =
                cityInteractor.getCitiesWithDistricts(citiesWithDistricts.asMap())
                    .subscribeBy(
                        onSuccess = { aCityMap ->
                            binding.pnlSelectCity.setValue(FilterCity().apply { cities = aCityMap })
                        },
                        onError = { aThrowable -> ErrorHandling.handleHttpError(aThrowable) }
                    )
            this.disposeOnStop(disposable)
        } else if (!filterBuilder.mCities.isNullOrEmpty()) {
            val disposable = cityInteractor.getCitiesByIds(filterBuilder.mCities.map { it.cityId })
                .subscribeBy(
                    onSuccess = { aCityMap ->
                        binding.pnlSelectCity.setValue(FilterDistinct().apply { city = aCityMap.toMutableList() })
                    },
                    onError = { aThrowable -> ErrorHandling.handleHttpError(aThrowable) }
                )
            this.disposeOnStop(disposable)
        } else if (filterBuilder.location != null) {
            filterBuilder.location?.let { location ->
                this.disposeOnStop(cityInteractor.geoPointName(
                    location.toLatLng())
                    .subscribeBy(
                        onSuccess = { aCityMap ->
                            binding.pnlSelectCity.setValue(FilterArea().apply {
                                // joinToString uses ", " between names by default, so two places
                                // read "A, B".
                                locationName = aCityMap.joinToString { it.name }
                                radius = location.radius
                            })
                        },
                        onError = { aThrowable -> ErrorHandling.handleHttpError(aThrowable) }
                    ))
            }
        }
    }

    /**
     * The category picker returns "id". -1 means the category was cleared, so the attributes are
     * removed and the exchange checkbox is reset. Any other id reloads the attribute views. Either
     * way a count follows.
     */
    private val requestCategoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    mCategoryId = data.getIntExtra("id", -1)
                    if (mCategoryId != -1) {
                        clearAttrs()
                        loadAttributesViews()
                    } else {
                        mCategoryId = -1
                        binding.pnlSelectCategory.clearValue()
                        binding.cbExchange.isChecked = false
                        binding.cbExchange.visibility = View.VISIBLE
                        clearAttrs()
                    }
                    requestAdsCount()
                }
            }
        }


    companion object {
        private const val EXTRA_AD_FILTER = "com.syverix.bazaraki.EXTRA_AD_FILTER"
        private const val KEY_FILTER = "filter"
        private const val KEY_ORDER = "order"
        private const val ORDER_VALUE_NEWEST = "newest"
        private const val ORDER_VALUE_CHEAPEST = "cheapest"
        private const val ORDER_VALUE_EXPENSIVE = "expensive"
        private const val ORDER_VALUE_RELEVANT = "relevant"
        private const val PRICE_MAX_LENGTH = 10

        private const val PRICE_INPUT_TYPE = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        /**
         * A picker value with this key means no bound and removes the attribute key from the
         * query.
         */
        private const val PICKER_LESS_VALUE = "-"
        /**
         * Builds the start filter from the saved cities and location area.
         */
        fun getStartIntent(aContext: Context): Intent {
            val filter = AdFilter.Builder()
                .withCities(AppSettings.getCities(aContext))
                .withLocation(AppSettings.getLocationArea(aContext))
                .build()
            return getStartIntent(aContext, filter)
        }

        /**
         * initData closes the screen when this extra is missing, so callers must start it through
         * this method.
         */
        fun getStartIntent(
            aContext: Context,
            aAdFilter: AdFilter
        ): Intent {
            return Intent(aContext, FiltersActivity::class.java)
                .putExtra(EXTRA_AD_FILTER, aAdFilter)
        }
    }
}
