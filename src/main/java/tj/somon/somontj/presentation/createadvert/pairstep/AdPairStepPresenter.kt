/*
 * Drives the advert step where the user enters title, description, price, price flags and currency
 * for a draft advert. Each edit handler opens a Realm transaction on the inherited draftItem,
 * writes the field, saves it and commits, and keeps the local price object in sync for the view.
 * onAttach loads settings and then the draft's category, and handleResult binds the whole screen.
 * setupCurrencies has to run before that result arrives and before any currency handler.
 * openNextScreen sends jobs and services adverts through a suggested-category lookup by title, and
 * every other type goes through the base flow.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.json.JSONObject
import javax.inject.Inject
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdPairStepPresenter @Inject constructor(
    profileInteractor: ProfileInteractor,
    categoryInteractor: CategoryInteractor,
    schedulers: SchedulersProvider,
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    private val adInteractor: AdvertInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val featureToggleProvider: FeatureToggleProvider
) : BaseAdPresenter<AdPairStepContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker,
    featureToggleProvider
), AdPairStepContract.Presenter {

    /**
     * Mirrors the draft's price fields for the view, so handlers update it alongside draftItem,
     * and bindContent receives it.
     */
    private val price = Price()
    private var category: Category? = null
    private var isFromAllCategories = false
    /**
     * Empty until the attribute request succeeds, and on error it stays empty, so
     * hasGeoPointFeature returns false in both cases.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = hashMapOf()
    /**
     * lateinit, so handleResult, onCurrencyChanged and onCurrenciesClicked throw
     * UninitializedPropertyAccessException if setupCurrencies has not been called first.
     */
    private lateinit var currencies: List<SimpleCurrencyParams>
    /**
     * Null until settings load, so handleResult falls back to a title limit of 80 and
     * multi-currency off.
     */
    private var apiSetting: ApiSetting? = null

    /**
     * An extension member with this receiver compiles to the same JVM signature as the base
     * addToDisposable(Disposable), so it needs a distinct JVM name.
     */
    @JvmName("addToDisposableThis") private fun Disposable.addToDisposable() = addToDisposable(this)

    override fun currentPostAdStepKey(): PostAdStepKey {
        return PostAdStepKey.PAIR
    }

    /**
     * Two requests start here. The attribute map loads independently, and its errors are
     * swallowed.
     */
    override fun onAttach() {
        super.onAttach()
        // Settings are stored before the category lookup runs. If the lookup Maybe is empty,
        // onComplete binds the screen with a null category instead of failing.
        settingsInteractor.settings()
            .doOnSuccess { apiSetting = it }
            .flatMapMaybe { categoryInteractor.getCategory(draftItem.category) }
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribeBy(
                onError = { processError(it) },
                onComplete = { handleResult(null) },
                onSuccess = { handleResult(it) }
            ).addToDisposable()
        //Attributes
        categoryInteractor.getMapAttributesByCategoryId(draftItem.category)
            .subscribeBy(onError = { }, onSuccess = { availableAttributes = it })
            .addToDisposable()
    }

    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        realm.beginTransaction()
        draftItem.setLocationFilter(locationFilter)
        realm.commitTransaction()
    }

    /**
     * A null latLng leaves the draft's coordinates untouched, but the view is still told that geo
     * data was handled.
     */
    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        latLng?.let {
            realm.beginTransaction()
            val coordinates = Coordinates().apply {
                latitude = it.latitude
                longitude = it.longitude
            }
            // copyToRealm returns a managed copy, and the draft references that copy rather than
            // the unmanaged object.
            draftItem.coordinates = realm.copyToRealm(coordinates)
            draftItem.coordinatesTitle = title
            realm.commitTransaction()
        }
        viewState?.afterGeoData(draftItem.id, type)
    }

    fun hasGeoPointFeature(): Boolean {
        val availableGeoPointAttribute =
            availableAttributes.values.firstOrNull { it.isGeoAttrDescription }
        return availableGeoPointAttribute != null
    }

    fun setupCurrencies(inputCurrencies: List<SimpleCurrencyParams>) {
        this.currencies = inputCurrencies
    }

    override fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int) {
        realm.beginTransaction()
        // A name match picks that currency's id. For example, "Dollar" with no matching entry
        // stores defaultCurrencyId.
        draftItem.currencyId = currencies.firstOrNull { it.currencyFullName == currencyName }
                ?.currencyId
                ?: defaultCurrencyId
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    private fun handleResult(category: Category?) {
        this.category = category
        draftItem.price?.let { price.price = it }
        price.category = category
        price.salaryRangeFeatureEnabled =
            featureToggleProvider.isEnabled(FeatureToggle.PostHog.SalaryRangeForJobs)

        // autoTitle true hides the title field, and bindScreenTitle receives true. Null or false
        // autoTitle keeps the field shown.
        val isTitleVisible = !(category?.autoTitle == true)
        viewState?.bindScreenTitle(type, !isTitleVisible)
        viewState?.bindTitleVisibility(isTitleVisible)
        viewState?.bindScreenBlockByType(type)
        viewState?.bindContent(
            draftItem.title,
            apiSetting?.advertTitleMaxLength ?: 80,
            draftItem.description,
            price
        )
        bindPriceAttributes(category)
        // Shows the draft's currency, otherwise the default currency, otherwise null if neither is
        // found.
        viewState?.bindCurrencies(
            currencies.firstOrNull { it.currencyId == draftItem.currencyId }?.currencyFullName
                ?: currencies.firstOrNull { it.isDefault }?.currencyFullName,
            apiSetting?.isMultiCurrencyEnable ?: false
        )
    }

    private fun bindPriceAttributes(category: Category?) {
        viewState?.bindPriceAttributes(getPriceAttributes(category, false))
    }

    override fun onCurrenciesClicked() {
        // The selected or default currency goes first
        viewState?.showChooseCurrenciesDialog(currencies
            .sortedByDescending { it.currencyId == draftItem.currencyId || it.isDefault }
            .map { it.currencyFullName }
            .toTypedArray())
    }

    fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
        when (type) {
            is PriceAttributeType.Negotiable -> {
                negotiablePriceChecked(isChecked)
            }
            is PriceAttributeType.Exchange -> {
                exchangePriceChecked(isChecked)
            }
            is PriceAttributeType.Free -> {
                freePriceChecked(isChecked)
            }
            is PriceAttributeType.From -> {
                fromPriceChecked(isChecked)
            }
        }
    }

    override fun setAdType(type: AdType?) {
        super.setAdType(type)
        // Uses identity comparison, so only the AUTO slug instance triggers a profile load.
        if (type?.slug === Slug.AUTO) loadProfile()
    }

    override fun onTitleChanged(title: String?) {
        realm.beginTransaction()
        draftItem.title = title
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    override fun onPriceChanged(price: String?) {
        realm.beginTransaction()
        // The view model gets the parsed value, while the draft stores the raw string.
        this.price.price = parsePrice(price)
        draftItem.setPrice(price)
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    override fun onDescriptionChanged(desc: String?) {
        realm.beginTransaction()
        draftItem.description = desc
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun negotiablePriceChecked(isChecked: Boolean) {
        realm.beginTransaction()
        price.negotiable = isChecked
        draftItem.isNegotiablePrice = isChecked
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun exchangePriceChecked(isChecked: Boolean) {
        realm.beginTransaction()
        price.exchange = isChecked
        draftItem.exchange = isChecked
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun freePriceChecked(isChecked: Boolean) {
        realm.beginTransaction()
        price.freeStuffRubric = isChecked
        draftItem.isFreeStuff = isChecked
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
        // Marking an item as free disables price input and swaps in the free-specific attributes.
        // Unchecking restores the category's attributes.
        viewState?.disablePrice(isChecked)
        if (isChecked) {
            viewState?.bindPriceAttributes(getFreePriceAttributes(isJobStep()))
        } else {
            bindPriceAttributes(category)
        }
    }

    fun fromPriceChecked(isChecked: Boolean) {
        realm.beginTransaction()
        price.fromPrice = isChecked
        draftItem.isPriceFrom = isChecked
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    override fun setIsFromAllCategories(isFromAllCategories: Boolean) {
        this.isFromAllCategories = isFromAllCategories
    }

    override fun openNextScreen() {
        // Edit mode skips the category suggestion and passes straight to the next screen.
        if (isEditMode) {
            viewState?.openNextScreen(draftItem, type, isEditMode)
            return
        }
        when (type.slug) {
            Slug.JOBS, Slug.SERVICES -> {
                if (!isFromAllCategories) {
                    // Throws if the draft title is null at this point.
                    loadSuggestedCategoryByQuery(draftItem.title!!)
                } else {
                    viewState?.openNextScreenFromAllCategories(draftItem, type)
                }
            }
            else -> super.openNextScreen()
        }
    }

    /**
     * Looks up rubrics matching the title for the current ad type. Null, empty or failed results
     * all fall back to the full category screen.
     */
    private fun loadSuggestedCategoryByQuery(query: String) {
        adInteractor
            .suggestedByText(query, type.id)
            .subscribeOn(Schedulers.io())
            .map { it.rubrics }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribe({
                if (it.isNullOrEmpty()) {
                    viewState?.openCategoryScreen(type.id, draftItem.id, type)
                } else {
                    viewState?.openSuggestedScreen(draftItem.id, type, it)
                }
            }, {
                viewState?.openCategoryScreen(type.id, draftItem.id, type)
            })
            .addToDisposable()
    }

    /**
     * Server validation errors are forwarded to the view together with the current ad type.
     */
    override fun handleErrors(errorJson: JSONObject) {
        viewState?.validateErrors(errorJson, type)
    }
}
