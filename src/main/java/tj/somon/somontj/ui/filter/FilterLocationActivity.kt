/*
 * Lets the user choose the location part of an ad filter: the whole country, a suggested city, the
 * device position with a radius, or a hand-drawn area. When applied, it hands the updated filter
 * back as the activity result. A Compose map inside the layout collects the view model state and,
 * on each recomposition, also sets the visibility and enabled flags of the surrounding classic
 * views, so the mode held in the view model drives the whole screen. Text typed in the search box
 * goes through updateForInput, which runs a repository query held in cityTask and fills the city
 * list; picking a row sends an event to the view model. Keyboard visibility is measured by a
 * global layout listener and stored in the view model's isKeyboardOpen.
 */
package tj.somon.somontj.ui.filter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresPermission
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.provideUIState
import com.syverix.core.push
import com.syverix.core.uiState
import com.syverix.domain.common.Coordinates
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.databinding.ActivityFilterLocationBinding
import tj.somon.somontj.extension.distanceTo
import tj.somon.somontj.extension.toBuilder
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.ui.filter.adapter.AllModel
import tj.somon.somontj.ui.filter.adapter.CityAdapter
import tj.somon.somontj.ui.filter.adapter.LocationModel
import tj.somon.somontj.ui.filter.adapter.MyLocationModel
import tj.somon.somontj.ui.filter.adapter.Place
import tj.somon.somontj.ui.filter.adapter.RadiusAdapter
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.utils.DeviceUtil
import javax.inject.Inject

@AndroidEntryPoint
class FilterLocationActivity : Hilt_FilterLocationActivity() {

    lateinit var binding: ActivityFilterLocationBinding

    @Inject
    lateinit var locationFilterRepository: LocationFilterRepository

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var factory: FilterLocationViewModel.Factory
    /**
     * The view model comes from the injected factory; create ignores modelClass, so the unchecked
     * cast holds only while this provider is used for FilterLocationViewModel alone.
     */
    val viewModel by viewModels<FilterLocationViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create() as T
            }
        }
    }

    private val radiusAdapter = RadiusAdapter()
    private val cityAdapter = CityAdapter()

    /**
     * Lazy, so the string resources are read only once the activity can resolve them;
     * updateForInput also compares the input text against this label.
     */
    private val allCountryText by lazy { getString(R.string.all_country, getString(R.string.country)) }
    private var layoutListener: OnGlobalLayoutListener? = null
    private var cityTask: Disposable? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; a denial does nothing.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            enableMyLocation()
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun enableMyLocation() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every state emission recomposes this block, which re-applies all of the view flags below
        // from the current mode.
        binding.map.setContent {
            val uiState = viewModel.provideUIState().collectAsStateWithLifecycle()

            // Outside draw mode the helper is destroyed and dropped, so FilterLocationScreen gets
            // a null touch listener and map touches stop going to it.
            if (uiState.value.locationMode != LocationMode.DRAW_AREA) {
                viewModel.drawAreaHelper?.destroy()
                viewModel.drawAreaHelper = null
            }

            binding.currentRadius.visibility =
                if (uiState.value.locationMode == LocationMode.CIRCLE_AREA) View.VISIBLE else View.GONE
            binding.clearButton.visibility =
                if (uiState.value.locationMode == LocationMode.ALL_COUNTRY) View.GONE else View.VISIBLE
            binding.searchIcon.visibility =
                if (uiState.value.locationMode == LocationMode.ALL_COUNTRY) View.VISIBLE else View.GONE
            binding.inputLayout.visibility =
                if (uiState.value.locationMode == LocationMode.DRAW_AREA) View.INVISIBLE else View.VISIBLE
            binding.radiusList.visibility =
                if (uiState.value.locationMode != LocationMode.DRAW_AREA) View.VISIBLE else View.GONE
            // Radius chips accept taps only in circle and all-country modes; notifyDataSetChanged
            // rebinds the visible rows so they pick up the new adapter flag.
            binding.radiusList.isEnabled = listOf(
                LocationMode.CIRCLE_AREA, LocationMode.ALL_COUNTRY
            ).contains(uiState.value.locationMode)
            radiusAdapter.isEnabled = listOf(
                LocationMode.CIRCLE_AREA, LocationMode.ALL_COUNTRY
            ).contains(uiState.value.locationMode)
            radiusAdapter.notifyDataSetChanged()

            // In draw mode the apply button stays disabled and the hint shows until a polygon
            // exists; every other mode shows the draw button instead.
            if (uiState.value.locationMode == LocationMode.DRAW_AREA &&
                uiState.value.filter.mapPolygon != null
            ) {
                binding.drawAreaHint.visibility = View.GONE
                binding.applyLocation.isEnabled = true
                binding.drawArea.visibility = View.GONE
            } else if (uiState.value.locationMode == LocationMode.DRAW_AREA && uiState.value.filter.mapPolygon == null) {
                binding.drawAreaHint.visibility = View.VISIBLE
                binding.applyLocation.isEnabled = false
                binding.drawArea.visibility = View.GONE
            } else {
                binding.drawAreaHint.visibility = View.GONE
                binding.applyLocation.isEnabled = true
                binding.drawArea.visibility = View.VISIBLE
            }

            SyverixAppTheme {
                FilterLocationScreen(
                    state = uiState.value,
                    language = languageProvider.language,
                    onTouchListener = viewModel.drawAreaHelper,
                    onEvent = remember(viewModel) { viewModel::handleEvent }
                )
            }
        }

        binding.drawArea.setOnClickListener {
            viewModel.startDrawArea()
            closeDrawAreaHint()
        }

        binding.cityList.adapter = cityAdapter
        binding.cityList.addItemDecoration(
            DividerItemDecoration(this, RecyclerView.VERTICAL)
        )
        // Suggestions are replaced on every keystroke; with no animator the rows swap without
        // change animations.
        binding.cityList.itemAnimator = null

        binding.radiusList.adapter = radiusAdapter
        binding.drawAreaLock.setOnClickListener {
            closeDrawAreaHint()
        }
        // After a row is handled, its name becomes lastPointName, which the focus listener
        // restores when the box loses focus, and the suggestion list is emptied.
        cityAdapter.listener = { place ->
            DeviceUtil.hideKeyboard(this, binding.inputBox)
            when (place) {
                is LocationModel -> {
                    // The non-null assertion relies on updateForInput building LocationModel rows
                    // only from entries whose coordinates are non-null.
                    viewModel.handleEvent(
                        FilterLocationEvent.CityEvent(
                            place.locationModel,
                            place.coordinates!!.toLatLng()
                        )
                    )
                }

                is AllModel -> {
                    viewModel.handleEvent(FilterLocationEvent.AllCountryEvent)
                }

                is MyLocationModel -> {
                    // Choosing the device position resets the radius selection to the default
                    // before the event is sent.
                    radiusAdapter.select(viewModel.defaultRadius)
                    viewModel.handleEvent(FilterLocationEvent.MyLocationEvent)
                }
            }
            viewModel.lastPointName = place.name
            binding.inputBox.setText(place.name)
            cityAdapter.submitList(emptyList())
        }
        // Radius taps reach the view model only when the adapter reports that the camera must
        // move; size is asserted non-null.
        radiusAdapter.listener = { position, needCameraMove ->
            if (needCameraMove) {
                viewModel.handleEvent(FilterLocationEvent.CirceAreaRadiusEvent(position.size!!))
            }
        }

        viewModel.description.observe(this) { description ->
            binding.applyLocation.setDescription(description)
        }

        binding.backButton.setSingleOnClickListener {
            finish()
        }

        binding.applyLocation.setSingleOnClickListener {
            val uiState = viewModel.uiState
            // Drop the location when it matches the default position and radius
            val filter = uiState.filter.location?.let { location ->
                val distance = uiState.defaultPosition
                    ?.toLatLng()
                    ?.distanceTo(location.toLatLng())
                // Example: a location 3 units from the default position by distanceTo, with radius
                // 5 equal to the default radius 5, is removed from the result; the same spot with
                // radius 10 is kept.
                if (distance != null && distance < 10f) {
                    if ((uiState.defaultPosition?.radius ?: -1) == location.radius) {
                        uiState.filter.toBuilder().withLocation(null).build()
                    } else {
                        uiState.filter
                    }
                } else {
                    uiState.filter
                }
            } ?: uiState.filter
            // The result goes under the same "filter" key that getIntent uses for the input.
            setResult(RESULT_OK, Intent().putExtra("filter", filter))
            finish()
        }
        binding.clearButton.setSingleOnClickListener {
            // While the keyboard is open this only clears the text, and the watcher then reloads
            // the default list; otherwise the selection resets to the whole country.
            if (viewModel.isKeyboardOpen.value == true) {
                binding.inputBox.editableText.clear()
            } else {
                resetLocation()
            }
        }
        // Focusing empties the box so a new search can start; losing focus restores the last
        // picked name unless the map is still moving.
        binding.inputBox.setOnFocusChangeListener { _, focused ->
            if (focused) {
                binding.inputBox.setText("")
            } else {
                if (!viewModel.uiState.isInMove())
                    binding.inputBox.setText(viewModel.lastPointName)
            }
        }
        // Returning true consumes the search action so the keyboard does not handle it again.
        binding.inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                updateForInput()
                true
            } else {
                false
            }
        }
        // Every text change reruns the query, and updateForInput disposes any request still
        // pending.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateForInput()
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding.inputBox.addTextChangedListener(watcher)
        viewModel.inputBox.observe(this) { inputText ->
            // Detach the watcher so text set from the view model doesn't start a new search
            binding.inputBox.removeTextChangedListener(watcher)
            binding.inputBox.setText(inputText)
            binding.inputBox.addTextChangedListener(watcher)
        }
        viewModel.radiusList.observe(this) { radiusList ->
            radiusAdapter.submitList(radiusList)
        }
        // A radius of -1 means no radius: the selection is cleared, the list scrolls back to the
        // start and the label is emptied.
        viewModel.radiusData.observe(this) { radiusData ->
            if (radiusData.radius == -1) {
                radiusAdapter.unselect()
                binding.radiusList.scrollToPosition(0)
                binding.currentRadius.text = ""
            } else {
                radiusAdapter.select(
                    radiusData.radius,
                    radiusData.needCameraMove
                )
                // Scrolls so the selected chip is on screen, and the label shows that chip's name.
                binding.radiusList.scrollToPosition(radiusAdapter.selectedPosition)
                binding.currentRadius.text = radiusAdapter.getSelectedItem()?.name
            }
        }
        // Handles keyboard state set from any source; the layout listener below applies the same
        // changes through its callback.
        viewModel.isKeyboardOpen.observe(this) { isOpen ->
            if (!isOpen) {
                binding.inputBox.clearFocus()
            }
            binding.cityList.visibility = if (isOpen) View.VISIBLE else View.GONE
        }
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(visible: Boolean) {
                if (!visible) {
                    binding.inputBox.clearFocus()
                }
                binding.cityList.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })
        binding.drawAreaHintLayout.close.setSingleOnClickListener {
            closeDrawAreaHint()
        }

        // A filter passed in replaces the filter in the current state; with no extra the view
        // model's initial state stays.
        val filter = intent.getParcelableExtra<AdFilter?>("filter")
        filter?.let { f ->
            viewModel.push(viewModel.uiState.copy(filter = f))
        }

        // Without the permission, the request is launched here and its callback handles a grant.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }


        // When the view model says the drawing hint is no longer needed, the overlay is removed
        // straight away.
        if (!viewModel.needDrawHint()) {
            closeDrawAreaHint()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Disposing stops a pending suggestion request from submitting to the adapter after the
        // activity is destroyed.
        cityTask?.dispose()
        super.onDestroy()
    }

    /**
     * Gives the same result as picking the all-country row.
     */
    fun resetLocation() {
        viewModel.handleEvent(FilterLocationEvent.AllCountryEvent)
    }

    fun closeDrawAreaHint() {
        // The index check makes this idempotent: the views are removed and closeDrawHint is
        // reported only the first time, so the several triggers that call it can overlap.
        if (binding.root.indexOfChild(binding.drawAreaHintLayout.root) != -1) {
            viewModel.closeDrawHint()
            binding.root.removeView(binding.drawAreaLock)
            binding.root.removeView(binding.drawAreaHintLayout.root)
        }
    }

    fun updateForInput() {
        val inputText = binding.inputBox.text.toString()
        cityTask?.dispose()
        // Non-empty text queries suggestions, keeping only entries with coordinates so
        // LocationModel rows can be placed on the map.
        if (inputText.isNotEmpty()) {
            cityTask = locationFilterRepository.getLocationSuggested(inputText).subscribeBy(onError = { }) { suggested ->
                cityAdapter.submitList(
                    suggested.filter { it.coordinates != null }
                        .map { LocationModel(it) }
                )
            }
        } else {
            // Empty text shows a default list: the all-country row if a default position exists,
            // then the device position if known, then saved filters that have coordinates.
            cityTask = locationFilterRepository.getLocationFilters().subscribeBy(onError = { }) { filters ->
                val list = mutableListOf<Place>()
                val defaultPosition = viewModel.uiState.defaultPosition
                if (defaultPosition != null) {
                    list.add(
                        AllModel(
                            allCountryText,
                            defaultPosition
                        )
                    )
                }
                val location = viewModel.uiState.location
                if (location != null) {
                    list.add(
                        MyLocationModel(
                            getString(R.string.my_locaction)!!,
                            Coordinates(location.latitude, location.longitude)
                        )
                    )
                }

                list.addAll(filters.filter { it.coordinates != null }
                    .map { LocationModel(it) })

                // toList passes a snapshot, so the list given to the adapter is never the mutable
                // one built here.
                cityAdapter.submitList(list.toList())
            }
        }
        // The search icon shows only in all-country mode while the box still reads the all-country
        // label.
        binding.searchIcon.visibility = if (viewModel.uiState.locationMode == LocationMode.ALL_COUNTRY &&
            binding.inputBox.text.toString() == allCountryText
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The clear button shows only when there is text and the search icon is hidden, so at most
        // one of the two is visible.
        binding.clearButton.visibility =
            if (inputText.isNotEmpty() && binding.searchIcon.visibility != View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun addOnLayoutListener(callback: OnKeyboardVisibilityListener) {
        val root = binding.root
        val listener = OnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // The height difference is how much of the root view the window's visible frame leaves
            // out at the bottom, which grows when the keyboard covers the screen.
            val heightDiff = root.rootView.height - rect.bottom
            val oldValue = viewModel.isKeyboardOpen.value
            // The keyboard counts as open when it hides more than 15% of the root view
            val isOpen = heightDiff > root.rootView.height * 0.15
            // Only a change is stored and reported, so the callback fires once per open or close
            // and not on every layout pass.
            if (isOpen == oldValue) return@OnGlobalLayoutListener
            viewModel.isKeyboardOpen.setValue(isOpen)
            callback.keyboardVisible(viewModel.isKeyboardOpen.value!!)
        }
        // The listener is kept in a field as well as being registered on the root's view tree
        // observer.
        layoutListener = listener
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    companion object {
        /**
         * Builds the launch intent with the filter under the "filter" key read in onCreate; the
         * edited filter comes back in the result under the same key.
         */
        fun getIntent(context: Context, filter: AdFilter): Intent {
            return Intent(context, FilterLocationActivity::class.java)
                .putExtra("filter", filter)
        }
    }
}
