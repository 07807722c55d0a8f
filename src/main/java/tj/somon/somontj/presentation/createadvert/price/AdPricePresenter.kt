/*
 * Drives the price step of posting an advert. On attach it loads the draft's category and the
 * multi-currency setting, then binds the title, hint, price fields, currency and price-attribute
 * buttons to the view. Each edit is written to the draft inside a Realm transaction, and most
 * edits are mirrored into the in-memory Price. For job categories with the salary-range toggle on,
 * a salaryType state (FIXED or RANGE) decides whether the draft holds one price or
 * salaryMin/salaryMax, and switching types moves values between those fields. Range bounds are
 * checked while typing and again on Next, where equal bounds collapse into a fixed salary before
 * the base class advances. setupCurrencies must run before bindCurrencies or the currency
 * callbacks read the lateinit list.
 */
package tj.somon.somontj.presentation.createadvert.price

import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.aldenex.ResourcesProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdPricePresenter @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    profileInteractor: ProfileInteractor,
    private val currencyInteractor: CurrencyInteractor,
    categoryInteractor: CategoryInteractor,
    commonRepository: CommonRepository,
    private val settingsInteractor: SettingsInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BaseAdPresenter<AdPriceContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker,
    featureToggleProvider
),
    AdPriceContract.Presenter {

    /**
     * Set by handleResult, and null when the category lookup comes back empty; freePriceChanged
     * reuses it to rebuild the category's attribute buttons.
     */
    private var category: Category? = null
    /**
     * Read by onCurrenciesClicked, bindCurrencies and onCurrencyChanged; any of them throws if
     * setupCurrencies has not run first.
     */
    private lateinit var currencies: List<SimpleCurrencyParams>
    /**
     * Read from the toggle provider only in onAttach, so every later salary check uses the value
     * captured at attach time.
     */
    private var salaryRangeForJobsEnabled: Boolean = false
    /**
     * In-memory mirror of the draft's price flags and amount, handed to viewState.bindPrice.
     */
    private val price: Price = Price()
    /**
     * Filled asynchronously in onAttach; until that load emits, the map is empty and
     * hasGeoPointFeature returns false.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = HashMap()
    /**
     * Only meaningful when the range layout is active; handleResult derives it from the stored
     * bounds, and onSalaryTypeChanged and collapseRangeToFixedWhenMinEqualsMax change it.
     */
    private var salaryType: AdPriceContract.SalaryType = AdPriceContract.SalaryType.FIXED

    init {
        setSchedulers(schedulers)
    }

    /**
     * The explicit JVM name keeps this extension apart from the inherited
     * addToDisposable(Disposable), since both would otherwise compile to the same signature.
     */
    @JvmName("addToDisposableThis") private fun Disposable.addToDisposable() = addToDisposable(this)

    override fun currentPostAdStepKey(): PostAdStepKey = PostAdStepKey.PRICE

    /**
     * compareByDescending on a Boolean puts matches first, and the stable sort keeps the input
     * order within each group. If the selected and the default currency differ, both move up in
     * their original order, so the default may come before the selected one. Example: [USD
     * default, EUR, TJS selected] becomes [USD, TJS, EUR].
     */
    override fun onCurrenciesClicked() {
        // Selected or default currency goes first
        val currenciesOrdered = currencies.sortedWith(
            compareByDescending { (it.currencyId == draftItem.currencyId) || it.isDefault }
        )

        // The dialog gets only full names; onCurrencyChanged maps the chosen name back to an id.
        viewState.showChooseCurrenciesDialog(
            currenciesOrdered.map { it.currencyFullName }.toTypedArray()
        )
    }

    /**
     * Every salary handler guards on this check, so the range flow is inert for non-job categories
     * even when the toggle is on.
     */
    private fun isSalaryRangeEnabledForCurrentType(): Boolean =
        salaryRangeForJobsEnabled && isJobStep()

    private fun readSalaryRangeFeatureFlag(): Boolean =
        featureToggleProvider.isEnabled(FeatureToggle.PostHog.SalaryRangeForJobs)

    /**
     * Trims the text and turns empty or whitespace-only input into null. For example, " 500 "
     * becomes "500", and "   " becomes null.
     */
    private fun String?.normalizeNumberInput(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Compares two salary amounts as text. Returns null if either value cannot be parsed.
     */
    private fun compareNullablePriceStrings(first: String?, second: String?): Int? {
        val firstAmount = parsePrice(first)
        val secondAmount = parsePrice(second)
        // A null result counts as not equal in every caller, so unparseable bounds never collapse
        // into a fixed salary.
        return if (firstAmount != null && secondAmount != null) {
            firstAmount.compareTo(secondAmount)
        } else {
            null
        }
    }

    override fun onAttach() {
        // Read before the loads start, so handleResult and all later guards see this attach's
        // value.
        salaryRangeForJobsEnabled = readSalaryRangeFeatureFlag()
        price.setSalaryRangeFeatureEnabled(salaryRangeForJobsEnabled)

        // The Maybe completes empty when the category is absent or the settings stream yields
        // nothing. In that case onComplete calls handleResult(null) and bindCurrencies is skipped,
        // so the currency field is not bound.
        profileSingle
            .observeOn(schedulers.ui())
            .flatMapMaybe { categoryInteractor.getCategory(draftItem.category) }
            .zipWith(
                settingsInteractor
                    .apiSettings()
                    .firstElement()
            ) { category, setting ->
                Pair(category, setting.isMultiCurrencyEnable)
            }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onComplete = { handleResult(null) },
                onError = { processError(it) },
                onSuccess = { pair ->
                    handleResult(pair.first)
                    bindCurrencies(pair.second)
                }
            )
            .addToDisposable()

        // Runs independently of the chain above and only feeds hasGeoPointFeature.
        categoryInteractor.getMapAttributesByCategoryId(draftItem.category)
            .subscribeBy(onError = { processError(it) }) { availableAttributes = it }
            .addToDisposable()
    }

    /**
     * Must be called before anything reads currencies.
     */
    fun setupCurrencies(currencies: List<SimpleCurrencyParams>) {
        this.currencies = currencies
    }

    /**
     * Prefers the currency stored on the draft, then the first currency marked default. If neither
     * matches, null is passed to the view.
     */
    fun bindCurrencies(isMultiCurrencyEnable: Boolean) {
        val draftItemCurrencyFullName = currencies
            .find {
                it.currencyId == draftItem.currencyId
            }?.currencyFullName

        val currencyFullName = if (draftItemCurrencyFullName != null) {
            draftItemCurrencyFullName
        } else {
            val defaultCurrencyFullName = currencies
                .find {
                    it.isDefault
                }?.currencyFullName

            defaultCurrencyFullName
        }

        viewState.bindCurrencies(currencyFullName, isMultiCurrencyEnable)
    }

    /**
     * The first currency whose full name matches wins. An unknown name stores the caller's
     * defaultCurrencyId instead.
     */
    override fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int) {
        realm.executeTransaction {
            draftItem.currencyId = currencies
                .find { it.currencyFullName == currencyName }
                ?.currencyId
                ?: defaultCurrencyId

            realm.copyToRealmOrUpdate(draftItem)
        }
    }

    /**
     * Binds the whole price screen from the draft once the category is known, for either the
     * single-field layout or the salary layout.
     */
    private fun handleResult(category: Category?) {
        this.category = category

        val salaryRangeEnabled = isSalaryRangeEnabledForCurrentType()
        viewState.bindScreenTitle(
            if (isJobStep()) {
                R.string.ad_job_price_screen_title
            } else {
                R.string.ad_price_screen_title
            }
        )

        // Negotiable disables the field only for job categories, while free stuff disables it for
        // any category.
        val disablePrice = (isJobStep() && draftItem.isNegotiablePrice) || draftItem.isFreeStuff

        // Single-field layout: the price is bound only when the field is enabled, but disablePrice
        // is always called so the field's state is reset.
        if (!salaryRangeEnabled) {
            salaryType = AdPriceContract.SalaryType.FIXED
            price.setPrice(draftItem.price)
            viewState.bindHint(
                if (isJobStep()) {
                    R.string.salary
                } else {
                    R.string.price
                }
            )
            if (!disablePrice) {
                viewState.bindPrice(price)
            }
            viewState.disablePrice(disablePrice)
        } else {
            val minNormalized = draftItem.salaryMin.normalizeNumberInput()
            val maxNormalized = draftItem.salaryMax.normalizeNumberInput()
            val minMaxAmountComparison =
                compareNullablePriceStrings(minNormalized, maxNormalized)
            // Examples: both bounds blank gives FIXED; "500" and "500" compare equal and give
            // FIXED; "300" and "500" give RANGE. Only one bound, or an unparseable one, yields a
            // null comparison, which also gives RANGE.
            salaryType = when {
                minNormalized == null && maxNormalized == null ->
                    AdPriceContract.SalaryType.FIXED
                minMaxAmountComparison == 0 ->
                    AdPriceContract.SalaryType.FIXED
                else ->
                    AdPriceContract.SalaryType.RANGE
            }
            // Normalises the draft to match salaryType. Equal bounds become the price and the
            // bounds are cleared, and RANGE clears the price. FIXED with both bounds blank leaves
            // the draft's price as it is, but the draft is still written back.
            realm.executeTransaction {
                when {
                    salaryType == AdPriceContract.SalaryType.FIXED &&
                        minNormalized != null && maxNormalized != null &&
                        minMaxAmountComparison == 0 -> {
                        draftItem.setPrice(minNormalized)
                        draftItem.salaryMin = null
                        draftItem.salaryMax = null
                    }
                    salaryType == AdPriceContract.SalaryType.RANGE -> {
                        draftItem.setPrice(null)
                    }
                    else -> Unit
                }
                realm.copyToRealmOrUpdate(draftItem)
            }
            // RANGE binds the raw stored bounds, not the trimmed ones, and sets no hint.
            when (salaryType) {
                AdPriceContract.SalaryType.FIXED -> {
                    viewState.bindHint(R.string.salary)
                    if (!disablePrice) {
                        viewState.bindSalaryMode(
                            AdPriceContract.SalaryType.FIXED,
                            draftItem.price?.toString(),
                            null,
                            null
                        )
                    }
                }
                AdPriceContract.SalaryType.RANGE -> {
                    if (!disablePrice) {
                        viewState.bindSalaryMode(
                            AdPriceContract.SalaryType.RANGE,
                            null,
                            draftItem.salaryMin,
                            draftItem.salaryMax
                        )
                    }
                }
            }
            viewState.disablePrice(disablePrice)
        }

        // Runs on every call, so the attribute buttons always reflect the category just loaded,
        // including null.
        bindPriceAttributes(isJobStep(), category)
    }

    private fun bindPriceAttributes(singleVacancy: Boolean, category: Category?) {
        val buttons = getPriceAttributes(category, singleVacancy)
        viewState.bindPriceAttributes(buttons)
    }

    /**
     * With the range layout active, only FIXED mode stores the typed amount; in RANGE mode the
     * text is ignored because the bounds arrive through onSalaryMinChanged and onSalaryMaxChanged.
     */
    override fun priceChanged(text: String?) {
        trackPostAdInput()

        if (isSalaryRangeEnabledForCurrentType()) {
            when (salaryType) {
                AdPriceContract.SalaryType.FIXED -> {
                    // Trimmed before saving, so the draft never holds blank text as a salary.
                    val amount = text.normalizeNumberInput()
                    realm.executeTransaction {
                        price.setPrice(parsePrice(amount))
                        draftItem.setPrice(amount)
                        // Clearing the bounds keeps the draft from holding a fixed salary and a
                        // range at once.
                        draftItem.salaryMin = null
                        draftItem.salaryMax = null
                        realm.copyToRealmOrUpdate(draftItem)
                    }
                    viewState.setFixedSalaryError(null)
                }
                AdPriceContract.SalaryType.RANGE -> Unit
            }
            return
        }

        // Single-field path: the untrimmed text goes to the draft and its parsed value goes to the
        // Price mirror.
        realm.executeTransaction {
            price.setPrice(parsePrice(text))
            draftItem.setPrice(text)
            realm.copyToRealmOrUpdate(draftItem)
        }
    }

    /**
     * For jobs, turning negotiable on wipes the price and both bounds. Turning it off stores the
     * trimmed value passed in as the price. For other categories only the negotiable flag changes
     * and the field stays enabled.
     */
    fun negotiablePriceChanged(isEnable: Boolean, value: String?) {
        val jobRubric = isJobStep()
        val negotiableEnable = jobRubric && isEnable
        realm.executeTransaction {
            if (jobRubric) {
                if (negotiableEnable) {
                    price.setPrice(null)
                    draftItem.setPrice(null)
                    draftItem.salaryMin = null
                    draftItem.salaryMax = null
                } else {
                    val fixed = value.normalizeNumberInput()
                    price.setPrice(parsePrice(fixed))
                    draftItem.setPrice(fixed)
                }
            }
            // The flag is stored for every category, not only jobs.
            price.setNegotiable(isEnable)
            draftItem.isNegotiablePrice = isEnable
            realm.copyToRealmOrUpdate(draftItem)
        }
        viewState.disablePrice(negotiableEnable)
    }

    /**
     * Mirrors the exchange flag into both the Price and the draft.
     */
    fun exchangePriceChanged(isEnable: Boolean) {
        realm.executeTransaction {
            price.setExchange(isEnable)
            draftItem.setExchange(isEnable)
            realm.copyToRealmOrUpdate(draftItem)
        }
    }

    /**
     * Enabling free shows the free-only attribute set. Disabling it rebuilds the category's
     * buttons from the cached category.
     */
    fun freePriceChanged(isEnable: Boolean) {
        realm.executeTransaction {
            price.setFreeStuffRubric(isEnable)
            draftItem.isFreeStuff = isEnable
            realm.copyToRealmOrUpdate(draftItem)
        }
        viewState.disablePrice(isEnable)
        if (isEnable) {
            val buttons = getFreePriceAttributes(false)
            viewState.bindPriceAttributes(buttons)
        } else {
            bindPriceAttributes(isJobStep(), category)
        }
    }

    /**
     * Mirrors the "from" flag into both the Price and the draft.
     */
    fun fromPriceChanged(isEnable: Boolean) {
        realm.executeTransaction {
            price.setFromPrice(isEnable)
            draftItem.isPriceFrom = isEnable
            realm.copyToRealmOrUpdate(draftItem)
        }
    }

    /**
     * Routes each attribute toggle to its handler; value is used only by the negotiable case.
     */
    fun priceAttributeChanged(
        priceAttributeType: PriceAttributeType,
        isEnable: Boolean,
        value: String?
    ) {
        when (priceAttributeType) {
            is PriceAttributeType.Free -> freePriceChanged(isEnable)
            is PriceAttributeType.Exchange -> exchangePriceChanged(isEnable)
            is PriceAttributeType.From -> fromPriceChanged(isEnable)
            is PriceAttributeType.Negotiable -> negotiablePriceChanged(isEnable, value)
        }
    }

    /**
     * Does nothing outside the range layout or when the type is unchanged.
     */
    override fun onSalaryTypeChanged(newType: AdPriceContract.SalaryType) {
        if (!isSalaryRangeEnabledForCurrentType()) return
        if (salaryType == newType) return

        // Switching RANGE to FIXED carries the minimum into the price. For example, min "300" and
        // max "500" become price "300" with both bounds cleared. Switching to RANGE clears the
        // price.
        val preservedFixedAmount = draftItem.salaryMin.normalizeNumberInput()

        realm.executeTransaction {
            when (newType) {
                AdPriceContract.SalaryType.FIXED -> {
                    draftItem.setPrice(preservedFixedAmount)
                    draftItem.salaryMin = null
                    draftItem.salaryMax = null
                }
                AdPriceContract.SalaryType.RANGE -> {
                    draftItem.setPrice(null)
                }
            }
            realm.copyToRealmOrUpdate(draftItem)
        }

        // The state changes only after the draft is written, and all three field errors are
        // cleared before rebinding.
        salaryType = newType
        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.setFixedSalaryError(null)
        when (salaryType) {
            AdPriceContract.SalaryType.FIXED -> {
                viewState.bindHint(R.string.salary)
                viewState.bindSalaryMode(
                    AdPriceContract.SalaryType.FIXED,
                    preservedFixedAmount,
                    null,
                    null
                )
            }
            AdPriceContract.SalaryType.RANGE -> {
                viewState.bindSalaryMode(
                    AdPriceContract.SalaryType.RANGE,
                    null,
                    draftItem.salaryMin,
                    draftItem.salaryMax
                )
            }
        }
    }

    /**
     * Ignored unless the range layout is active in RANGE mode. Each edit nulls the price so that
     * only the bounds describe the salary.
     */
    override fun onSalaryMinChanged(text: String?) {
        if (!isSalaryRangeEnabledForCurrentType() ||
            salaryType != AdPriceContract.SalaryType.RANGE
        ) return

        val normalizedMin = text.normalizeNumberInput()
        realm.executeTransaction {
            draftItem.salaryMin = normalizedMin
            draftItem.setPrice(null)
            realm.copyToRealmOrUpdate(draftItem)
        }

        // Re-checks both fields on every keystroke, so an error on the other field can appear or
        // clear as well.
        validateRangeMinMaxWhileEditing()
    }

    /**
     * Mirrors onSalaryMinChanged for the upper bound.
     */
    override fun onSalaryMaxChanged(text: String?) {
        if (!isSalaryRangeEnabledForCurrentType() ||
            salaryType != AdPriceContract.SalaryType.RANGE
        ) return

        val normalizedMax = text.normalizeNumberInput()
        realm.executeTransaction {
            draftItem.salaryMax = normalizedMax
            draftItem.setPrice(null)
            realm.copyToRealmOrUpdate(draftItem)
        }

        validateRangeMinMaxWhileEditing()
    }

    /**
     * Shows live errors for the range fields without blocking anything. A missing partner bound is
     * reported as required, and any parsed bound of zero or below gets its own error. The
     * min-greater-than-max error appears only when both bounds are positive. Example: min "0", max
     * blank gives a min error and "max required".
     */
    private fun validateRangeMinMaxWhileEditing() {
        if (!isSalaryRangeEnabledForCurrentType() ||
            salaryType != AdPriceContract.SalaryType.RANGE
        ) return

        val minNormalized = draftItem.salaryMin.normalizeNumberInput()
        val maxNormalized = draftItem.salaryMax.normalizeNumberInput()

        val minNumericError = resourcesProvider.getString(
            R.string.salary_min_must_be_greater_than_zero
        )
        val maxNumericError = resourcesProvider.getString(
            R.string.salary_max_must_be_greater_than_zero
        )
        val minGreaterThanMaxError = resourcesProvider.getString(
            R.string.salary_range_min_greater_than_max
        )
        val minRequiredWhenMaxError = resourcesProvider.getString(
            R.string.salary_min_required_when_max_provided
        )
        val maxRequiredWhenMinError = resourcesProvider.getString(
            R.string.salary_max_required_when_min_provided
        )

        val minFieldError: String?
        val maxFieldError: String?

        when {
            minNormalized == null && maxNormalized == null -> {
                minFieldError = null
                maxFieldError = null
            }
            // Example: min blank, max "500" gives only "min required"; max "-1" would also get the
            // max error.
            minNormalized == null && maxNormalized != null -> {
                minFieldError = minRequiredWhenMaxError
                val parsedMax = parsePrice(maxNormalized)
                maxFieldError = if (parsedMax != null && parsedMax <= BigDecimal.ZERO) {
                    maxNumericError
                } else {
                    null
                }
            }
            minNormalized != null && maxNormalized == null -> {
                maxFieldError = maxRequiredWhenMinError
                val parsedMin = parsePrice(minNormalized)
                minFieldError = if (parsedMin != null && parsedMin <= BigDecimal.ZERO) {
                    minNumericError
                } else {
                    null
                }
            }
            else -> {
                val parsedMin = parsePrice(minNormalized)
                val parsedMax = parsePrice(maxNormalized)
                // When either bound is unparseable, both errors are cleared and the method returns
                // before the shared assignments below.
                if (parsedMin == null || parsedMax == null) {
                    viewState.setSalaryMinError(null)
                    viewState.setSalaryMaxError(null)
                    return
                }

                var computedMinError: String? = null
                var computedMaxError: String? = null

                if (parsedMin <= BigDecimal.ZERO) {
                    computedMinError = minNumericError
                }
                if (parsedMax <= BigDecimal.ZERO) {
                    computedMaxError = maxNumericError
                }

                // The ordering is checked only when neither bound failed the positive check.
                // Example: 600 and 500 put the error on the min field.
                if (computedMinError == null && computedMaxError == null &&
                    parsedMin > parsedMax
                ) {
                    computedMinError = minGreaterThanMaxError
                }

                minFieldError = computedMinError
                maxFieldError = computedMaxError
            }
        }

        viewState.setSalaryMinError(minFieldError)
        viewState.setSalaryMaxError(maxFieldError)
    }

    /** If min and max are the same non-blank amount, switch to FIXED and keep a single salary field. */
    private fun collapseRangeToFixedWhenMinEqualsMax() {
        // Only acts in RANGE mode when both bounds are present and parse to equal amounts. A null
        // comparison from unparseable text fails the != 0 check and returns.
        if (!isSalaryRangeEnabledForCurrentType() ||
            salaryType != AdPriceContract.SalaryType.RANGE
        ) return

        val minNormalized = draftItem.salaryMin.normalizeNumberInput()
        val maxNormalized = draftItem.salaryMax.normalizeNumberInput()
        if (minNormalized == null || maxNormalized == null) return

        val comparison = compareNullablePriceStrings(minNormalized, maxNormalized)
        if (comparison != 0) return

        realm.executeTransaction {
            // The trimmed minimum text becomes the fixed price.
            draftItem.setPrice(minNormalized)
            draftItem.salaryMin = null
            draftItem.salaryMax = null
            realm.copyToRealmOrUpdate(draftItem)
        }

        // The state and the Price mirror change only after the draft is committed.
        salaryType = AdPriceContract.SalaryType.FIXED
        price.setPrice(parsePrice(minNormalized))

        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.bindHint(R.string.salary)
        viewState.bindSalaryMode(
            AdPriceContract.SalaryType.FIXED,
            minNormalized,
            null,
            null
        )
    }

    /**
     * Errors are cleared first so that only the current failure shows. Salary validation runs only
     * in the range layout when the ad is neither negotiable nor free; otherwise it goes straight
     * to the base step.
     */
    override fun onNextActionClicked() {
        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.setFixedSalaryError(null)
        if (isSalaryRangeEnabledForCurrentType() &&
            !draftItem.isNegotiablePrice &&
            !draftItem.isFreeStuff
        ) {
            when (salaryType) {
                AdPriceContract.SalaryType.FIXED -> {
                    // In FIXED mode a missing or blank price blocks Next with the "select
                    // negotiable or enter amount" error.
                    val amount = draftItem.price?.toString().normalizeNumberInput()
                    if (amount == null) {
                        viewState.setFixedSalaryError(
                            resourcesProvider.getString(R.string.salary_select_negotiable_or_enter_amount)
                        )
                        return
                    }
                }
                AdPriceContract.SalaryType.RANGE -> {
                    val minNormalized = draftItem.salaryMin.normalizeNumberInput()
                    val maxNormalized = draftItem.salaryMax.normalizeNumberInput()

                    val selectError = resourcesProvider.getString(
                        R.string.salary_select_negotiable_or_enter_amount
                    )
                    val minNumericError = resourcesProvider.getString(
                        R.string.salary_min_must_be_greater_than_zero
                    )
                    val maxNumericError = resourcesProvider.getString(
                        R.string.salary_max_must_be_greater_than_zero
                    )
                    val minGreaterThanMaxError = resourcesProvider.getString(
                        R.string.salary_range_min_greater_than_max
                    )
                    val minRequiredWhenMaxError = resourcesProvider.getString(
                        R.string.salary_min_required_when_max_provided
                    )
                    val maxRequiredWhenMinError = resourcesProvider.getString(
                        R.string.salary_max_required_when_min_provided
                    )

                    // Checks run in order and stop at the first failure: both blank, one missing,
                    // unparseable, not positive, and then the ordering.
                    if (minNormalized == null && maxNormalized == null) {
                        viewState.setSalaryMinError(selectError)
                        viewState.setSalaryMaxError(selectError)
                        return
                    }
                    if (minNormalized == null && maxNormalized != null) {
                        viewState.setSalaryMinError(minRequiredWhenMaxError)
                        return
                    }
                    if (minNormalized != null && maxNormalized == null) {
                        viewState.setSalaryMaxError(maxRequiredWhenMinError)
                        return
                    }

                    // Unparseable bounds end the method without an error or advancing to the next
                    // step.
                    val minValue = parsePrice(minNormalized) ?: return
                    val maxValue = parsePrice(maxNormalized) ?: return

                    when {
                        minValue <= BigDecimal.ZERO -> {
                            viewState.setSalaryMinError(minNumericError)
                            return
                        }
                        maxValue <= BigDecimal.ZERO -> {
                            viewState.setSalaryMaxError(maxNumericError)
                            return
                        }
                        else -> {
                            val comparison = minValue.compareTo(maxValue)
                            when {
                                comparison > 0 -> {
                                    viewState.setSalaryMinError(minGreaterThanMaxError)
                                    return
                                }
                                // Equal bounds become a fixed salary, and execution falls through
                                // to advance.
                                comparison == 0 -> {
                                    collapseRangeToFixedWhenMinEqualsMax()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when the salary checks pass or are skipped.
        super.onNextActionClicked()
    }

    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        // Stores the district filter on the draft.
        realm.executeTransaction {
            draftItem.setLocationFilter(locationFilter)
        }
    }

    /**
     * Coordinates are saved only when present, and the address is stored only alongside them.
     * afterGeoData is called in every case.
     */
    fun onGeoDataRetrieved(address: String?, coordinates: LatLng?) {
        if (coordinates != null) {
            realm.executeTransaction {
                // Each call copies a new Coordinates object into Realm before linking it to the
                // draft.
                val mapPoint = realm.copyToRealm(
                    Coordinates().apply {
                        latitude = coordinates.latitude
                        longitude = coordinates.longitude
                    }
                )
                draftItem.setCoordinates(mapPoint)
                draftItem.setCoordinatesTitle(address)
            }
        }
        viewState?.afterGeoData(draftItem.id, type)
    }

    /**
     * True as soon as any attribute description is a geo attribute; an empty or not yet loaded map
     * gives false.
     */
    fun hasGeoPointFeature(): Boolean {
        availableAttributes.forEach { (_, attributeDescription) ->
            if (attributeDescription.isGeoAttrDescription) {
                return true
            }
        }
        return false
    }

    /** Restores price UI after negotiable / free flow, matching single-field vs range layout. */
    override fun restorePriceFieldsUiAfterNegotiableOrFree() {
        // Rebinds fields from the draft without writing to it or calling disablePrice. The
        // single-field path also refreshes the Price amount.
        val rangeEnabled = isSalaryRangeEnabledForCurrentType()
        if (!rangeEnabled) {
            price.setPrice(draftItem.price)
            viewState.bindHint(
                if (isJobStep()) {
                    R.string.salary
                } else {
                    R.string.price
                }
            )
            viewState.bindPrice(price)
            return
        }
        when (salaryType) {
            AdPriceContract.SalaryType.FIXED -> {
                viewState.bindHint(R.string.salary)
                viewState.bindSalaryMode(
                    AdPriceContract.SalaryType.FIXED,
                    draftItem.price?.toString(),
                    null,
                    null
                )
            }
            AdPriceContract.SalaryType.RANGE -> {
                viewState.bindSalaryMode(
                    AdPriceContract.SalaryType.RANGE,
                    null,
                    draftItem.salaryMin,
                    draftItem.salaryMax
                )
            }
        }
    }
}
