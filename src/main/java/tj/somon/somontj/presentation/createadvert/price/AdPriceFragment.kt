/*
 * Runs the price step of ad creation: it shows a price field, currency selection and price
 * attributes, plus min/max salary fields and a fixed/range selector when the salary-range toggle
 * is on and the ad type slug is JOBS. User edits go to the presenter through after-text-change and
 * click listeners, and the presenter renders state back through the bind*, set*Error and
 * disablePrice callbacks. The Next button leads to checkErrors, which checks the fields for the
 * current mode and then either reports a validation error or asks the presenter to advance, after
 * which openNextScreen picks the route. currentSalaryType and priceSectionHiddenForOverlay carry
 * state between these callbacks. binding is null once the view is destroyed, so every view access
 * is null-safe.
 */
package tj.somon.somontj.presentation.createadvert.price

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdPriceBinding
import tj.somon.somontj.extension.getCurrencies
import tj.somon.somontj.extension.getDefaultCurrencyId
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.utils.IntegerDigitsInputFilter
import tj.somon.somontj.view.text.StatelyEditText
import tj.somon.somontj.view.util.AdPriceAttributesListener

class AdPriceFragment : Hilt_AdPriceFragment(), AdPriceContract.View {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    private var binding: FragmentAdPriceBinding? = null
    /**
     * Remembered so that disablePrice(false) can show the currency arrow again only when
     * multi-currency was enabled.
     */
    private var isMultiCurrencyEnabled: Boolean = false
    private var priceAttributesListener: AdPriceAttributesListener? = null
    /**
     * Set by bindPrice and bindSalaryMode; checkErrors reads it to choose between the range fields
     * and the single price field.
     */
    private var currentSalaryType: AdPriceContract.SalaryType = AdPriceContract.SalaryType.FIXED
    /**
     * True from hideAllPriceFields until disablePrice(false). While it is set, bindCurrencies
     * keeps the currency label and arrow hidden.
     */
    private var priceSectionHiddenForOverlay = false

    /**
     * Recomputed on every read. It is false when the type is null or its slug is not JOBS, even if
     * the toggle is on.
     */
    val isSalaryRangeEnabledForCurrentType: Boolean
        get() = featureToggleProvider.isEnabled(FeatureToggle.PostHog.SalaryRangeForJobs) &&
                type?.slug == Slug.JOBS

    /**
     * This injected instance is handed to Moxy only through providePresenter. The presenter field
     * below is assigned by the generated binder.
     */
    @Inject
    lateinit var ignoredPresenter: AdPricePresenter

    @InjectPresenter
    lateinit var presenter: AdPricePresenter

    @ProvidePresenter
    fun providePresenter(): AdPricePresenter = ignoredPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any presenter call, so the presenter has the fragment arguments before it
        // receives currencies.
        transitArgumentToPresenter(presenter)
        val currencies = requireContext().getCurrencies()
        presenter.setupCurrencies(currencies)
        // Uses the first currency flagged as default. If none is flagged, an empty name is passed
        // along with the default currency id.
        val defaultCurrency = currencies.firstOrNull { it.isDefault }?.currencyFullName.orEmpty()
        presenter.onCurrencyChanged(defaultCurrency, requireContext().getDefaultCurrencyId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdPriceBinding.inflate(inflater)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the price text at the moment an attribute is toggled, so the presenter receives
        // the attribute change together with the current value.
        priceAttributesListener = object : AdPriceAttributesListener {
            override fun priceAttributeChanged(attributeType: PriceAttributeType, isSelect: Boolean) {
                val currentPriceValue = binding?.adPrice?.getValue()
                presenter.priceAttributeChanged(attributeType, isSelect, currentPriceValue)
            }
        }

        // The listener is created before onAttach, so any bindPriceAttributes call that follows
        // passes a non-null listener.
        presenter.onAttach()

        binding?.run {
            // The fixed price field is always set up. The min/max fields and their listeners are
            // wired only when the range mode applies to this ad type.
            configureNumericSalaryInput(adPrice)
            if (isSalaryRangeEnabledForCurrentType) {
                configureSalaryRangeIntegerInput(adSalaryMin)
                configureSalaryRangeIntegerInput(adSalaryMax)
            }
            rbSalaryFixed.contentDescription = getString(R.string.salary_type_fixed_accessibility)
            rbSalaryRange.contentDescription = getString(R.string.salary_type_range_accessibility)

            // Without these listeners, tapping the radio buttons would not reach the presenter.
            if (isSalaryRangeEnabledForCurrentType) {
                attachSalaryTypeClickListeners()
            }

            adPrice.setAfterTextChangeListener { priceText ->
                presenter.priceChanged(priceText)
            }

            if (isSalaryRangeEnabledForCurrentType) {
                adSalaryMin.setAfterTextChangeListener { salaryMinText ->
                    presenter.onSalaryMinChanged(salaryMinText)
                }

                adSalaryMax.setAfterTextChangeListener { salaryMaxText ->
                    presenter.onSalaryMaxChanged(salaryMaxText)
                }
            }
        }

        binding?.btnNextAction?.setOnClickListener {
            handleNextBtnClick()
        }
    }

    /**
     * Numeric keyboard with no suggestions, up to 16 characters, a single line and a Done action.
     * Digits are enforced by the filter set last.
     */
    fun configureNumericSalaryInput(editText: StatelyEditText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        editText.setMaxLength(16)
        editText.setMaxLines(1)
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        applyDigitsOnlyFilter(editText)
    }

    /**
     * Range fields use IntegerDigitsInputFilter with 9 in place of the digits-only filter.
     * setMaxLength is not called for them.
     */
    fun configureSalaryRangeIntegerInput(editText: StatelyEditText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        editText.setFilters(arrayOf<InputFilter>(IntegerDigitsInputFilter(9)))
        editText.setMaxLines(1)
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Each handler sets both buttons explicitly so exactly one stays checked, then reports the
     * chosen type to the presenter.
     */
    fun attachSalaryTypeClickListeners() {
        binding?.rbSalaryFixed?.setOnClickListener {
            binding?.rbSalaryFixed?.isChecked = true
            binding?.rbSalaryRange?.isChecked = false
            presenter.onSalaryTypeChanged(AdPriceContract.SalaryType.FIXED)
        }
        binding?.rbSalaryRange?.setOnClickListener {
            binding?.rbSalaryRange?.isChecked = true
            binding?.rbSalaryFixed?.isChecked = false
            presenter.onSalaryTypeChanged(AdPriceContract.SalaryType.RANGE)
        }
    }

    /**
     * Rejects a whole insertion if any inserted character is not a digit. For example, pasting
     * "12a" inserts nothing because "" replaces the span, while "123" is kept because null accepts
     * the source as is. Deletions have start == end, so the loop does nothing and they pass.
     */
    fun applyDigitsOnlyFilter(editText: StatelyEditText) {
        editText.setFilters(arrayOf(
            InputFilter { source, start, end, _, _, _ ->
                for (index in start until end) {
                    if (!source[index].isDigit()) return@InputFilter ""
                }
                null
            }
        ))
    }

    override fun bindScreenTitle(titleId: Int) {
        setScreenTitle(getString(titleId))
        // The same resolved title string is passed to sendPostAdStepEvent together with the
        // presenter.
        sendPostAdStepEvent(presenter, getString(titleId))
    }

    override fun bindPrice(price: Price) {
        // Forces fixed mode whatever the toggle says and hides the salary selector and range
        // fields.
        currentSalaryType = AdPriceContract.SalaryType.FIXED
        showFixedPriceUi()
        binding?.adPrice?.setValue(price.price?.toString())
    }

    override fun bindCurrencies(currencyCode: String?, enableMultiCurrency: Boolean) {
        isMultiCurrencyEnabled = enableMultiCurrency
        binding?.run {
            // While the section is hidden, the currency label stays hidden. The arrow is shown
            // only when the section is visible and multi-currency is on.
            val hiddenForShortcutField = priceSectionHiddenForOverlay
            iconArrowCurrencies.isVisible = !hiddenForShortcutField && enableMultiCurrency
            tvCurrency.isVisible = !hiddenForShortcutField
            currencyCode?.let { tvCurrency.text = it }
            // Click listeners are attached only when multi-currency is enabled.
            if (enableMultiCurrency) {
                tvCurrency.setOnClickListener { presenter.onCurrenciesClicked() }
                iconArrowCurrencies.setOnClickListener { presenter.onCurrenciesClicked() }
            }
        }
    }

    override fun bindPriceAttributes(attributes: List<PriceAttributeType>) {
        binding?.priceAttributesView?.bind(attributes, priceAttributesListener)
    }

    override fun showChooseCurrenciesDialog(currencies: Array<String>) {
        AlertDialogFactory.createListDialog(
            requireActivity(),
            getString(R.string.choose_currency),
            currencies
        ) { dialog: DialogInterface, index: Int ->
            binding?.tvCurrency?.text = currencies[index]
            // The chosen currency name is passed along with the default currency id from the
            // context.
            presenter.onCurrencyChanged(currencies[index], requireContext().getDefaultCurrencyId())
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Disabling hides every price view, clears all three values and their errors. Enabling shows
     * the currency again and restores the fields only when leaving the hidden state. For example,
     * true then false triggers the restore once, and a second false does nothing.
     */
    override fun disablePrice(isDisablePrice: Boolean) {
        binding?.adPrice?.setDisable(isDisablePrice)
        binding?.adSalaryMin?.setDisable(isDisablePrice)
        binding?.adSalaryMax?.setDisable(isDisablePrice)
        if (isDisablePrice) {
            hideAllPriceFields()
            binding?.adPrice?.clearValue()
            binding?.adSalaryMin?.clearValue()
            binding?.adSalaryMax?.clearValue()
            setSalaryMinError(null)
            setSalaryMaxError(null)
            setFixedSalaryError(null)
        } else {
            // restorePriceFieldsUiAfterNegotiableOrFree вызывается только при выходе из скрытого состояния
            val wasHiddenForShortcut = priceSectionHiddenForOverlay
            priceSectionHiddenForOverlay = false
            binding?.tvCurrency?.isVisible = true
            // Mirrors the rule in bindCurrencies: the arrow appears only when multi-currency is
            // enabled.
            binding?.iconArrowCurrencies?.isVisible = isMultiCurrencyEnabled
            if (wasHiddenForShortcut) {
                presenter.restorePriceFieldsUiAfterNegotiableOrFree()
            }
        }
    }

    override fun bindHint(resId: Int) {
        binding?.adPrice?.setHint(getString(resId))
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // Edit mode returns to the finish screen. Otherwise SERVICES and REAL_ESTATE go straight
        // to photos, and every other type goes to the location step.
        if (isEditMode) {
            backToFinishScreen(router, draftItem.id, type)
        } else {
            if (!arrayOf(Slug.SERVICES, Slug.REAL_ESTATE).contains(type.slug)) {
                locationStep(draftItem)
            } else {
                router.navigateTo(Screens.AdAddPhotoScreen(draftItem.id, type))
            }
        }
    }

    override fun checkErrors(errorFields: JSONObject) {
        val binding = binding ?: return

        // In range mode both fields are checked under the "price" key. Because || short-circuits,
        // the max field is not passed to checkOnErrors once the min field reports an error.
        val hasErrors = if (isSalaryRangeEnabledForCurrentType &&
            currentSalaryType == AdPriceContract.SalaryType.RANGE
        ) {
            checkOnErrors(errorFields, "price", binding.adSalaryMin) ||
                checkOnErrors(errorFields, "price", binding.adSalaryMax)
        } else {
            checkOnErrors(errorFields, "price", binding.adPrice)
        }

        // Advancing happens only when no error was found. Otherwise only the validation event is
        // sent.
        if (hasErrors) {
            presenter.sendPostAdValidationErrorEvent(getToolbarTitle())
        } else {
            presenter.goToNextScreen(getToolbarTitle())
        }
    }

    override fun showLoadingProgress(isLoading: Boolean) {
        val progressLoader = progressLoader
        progressLoader?.isVisible = isLoading
    }

    override fun onPause() {
        super.onPause()

        // Clears focus from all three inputs when the fragment pauses.
        binding?.run {
            adPrice.clearFocus()
            adSalaryMin.clearFocus()
            adSalaryMax.clearFocus()
        }
    }

    /**
     * Detaches the text and click listeners while the views still exist, detaches the presenter,
     * then drops the listener and binding before super runs.
     */
    override fun onDestroyView() {
        binding?.run {
            adPrice.setAfterTextChangeListener(null)
            adSalaryMin.setAfterTextChangeListener(null)
            adSalaryMax.setAfterTextChangeListener(null)
            rbSalaryFixed.setOnClickListener(null)
            rbSalaryRange.setOnClickListener(null)
        }
        presenter.onDetach()
        priceAttributesListener = null
        binding = null
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_price

    override fun bindSalaryMode(
        type: AdPriceContract.SalaryType,
        fixedValue: String?,
        rangeMinValue: String?,
        rangeMaxValue: String?
    ) {
        // With range mode off, the method falls back to the fixed field. It shows fixedValue if
        // non-blank, otherwise rangeMinValue. For example, fixed "" and min "5000" display "5000".
        // If both are blank, null is set.
        if (!isSalaryRangeEnabledForCurrentType) {
            currentSalaryType = AdPriceContract.SalaryType.FIXED
            showFixedPriceUi()
            val resolvedValue = fixedValue?.takeIf { it.isNotBlank() } ?: rangeMinValue?.takeIf { it.isNotBlank() }
            binding?.adPrice?.setValue(resolvedValue)
            setSalaryMinError(null)
            setSalaryMaxError(null)
            setFixedSalaryError(null)
            return
        }

        currentSalaryType = type
        // From here on, the selector is visible and the radio checks and field visibility follow
        // the requested type.
        binding?.llSalaryType?.isVisible = true
        setFixedSalaryError(null)
        when (type) {
            AdPriceContract.SalaryType.FIXED -> {
                binding?.rbSalaryFixed?.isChecked = true
                binding?.rbSalaryRange?.isChecked = false
                binding?.adPrice?.isVisible = true
                binding?.adSalaryMin?.isVisible = false
                binding?.adSalaryMax?.isVisible = false
                binding?.adPrice?.setValue(fixedValue)
                setSalaryMinError(null)
                setSalaryMaxError(null)
            }
            AdPriceContract.SalaryType.RANGE -> {
                binding?.rbSalaryRange?.isChecked = true
                binding?.rbSalaryFixed?.isChecked = false
                binding?.adPrice?.isVisible = false
                // Clears the hidden fixed value so it does not survive a switch to range mode.
                binding?.adPrice?.clearValue()
                binding?.adSalaryMin?.isVisible = true
                binding?.adSalaryMax?.isVisible = true
                binding?.adSalaryMin?.setValue(rangeMinValue)
                binding?.adSalaryMax?.setValue(rangeMaxValue)
                setSalaryMinError(null)
                setSalaryMaxError(null)
            }
        }
    }

    override fun setSalaryMinError(error: String?) {
        binding?.adSalaryMin?.setError(error)
    }

    override fun setSalaryMaxError(error: String?) {
        binding?.adSalaryMax?.setError(error)
    }

    override fun setFixedSalaryError(error: String?) {
        binding?.adPrice?.setError(error)
    }

    override fun saveLocation(locationFilter: LocationFilter) {
        presenter.onDistrictsRetrieved(locationFilter)
    }

    override fun nextStepAfterGeoData(address: String?, geoPoint: LatLng?) {
        presenter.onGeoDataRetrieved(address, geoPoint)
    }

    override fun hasGeoPointFeature(): Boolean = presenter.hasGeoPointFeature()

    override fun afterGeoData(draftItemId: Int, type: AdType) {
        router.navigateTo(Screens.AdFinalStepScreen(draftItemId, type))
    }

    /**
     * Полностью скрывает поля цены и выбор валюты.
     */
    private fun hideAllPriceFields() {
        // Read by bindCurrencies and disablePrice. Only disablePrice(false) resets it.
        priceSectionHiddenForOverlay = true
        binding?.llSalaryType?.isVisible = false
        binding?.adPrice?.isVisible = false
        binding?.adSalaryMin?.isVisible = false
        binding?.adSalaryMax?.isVisible = false
        binding?.tvCurrency?.isVisible = false
        binding?.iconArrowCurrencies?.isVisible = false
    }

    /**
     * Показывает только поле ввода фиксированной цены.
     */
    private fun showFixedPriceUi() {
        binding?.llSalaryType?.isVisible = false
        binding?.adPrice?.isVisible = true
        binding?.adSalaryMin?.isVisible = false
        binding?.adSalaryMax?.isVisible = false
    }

    companion object {

        /**
         * Packs the draft id, the nullable ad type as a Serializable and the edit flag under fixed
         * keys into the fragment's arguments.
         */
        fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment {
            val fragment = AdPriceFragment()
            val bundle = Bundle()
            bundle.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            bundle.putSerializable("tj.somon.somontj.ad_type", type)
            bundle.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
