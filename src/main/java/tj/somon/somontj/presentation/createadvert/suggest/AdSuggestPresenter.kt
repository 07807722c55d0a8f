/*
 * Runs the category step of building a draft advert from a suggested category list.
 * setSuggestedList must be called before the view first attaches, because onFirstViewAttach runs
 * loadSuggests, which reads whatever list is stored at that moment (empty by default) and sends it
 * to the view as SuggestedAdItem rows. Choosing a suggestion either opens its subcategories or
 * writes its id into the draft inside a realm transaction and advances. The location and geo
 * callbacks write to the same draft in the same way.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggleProvider
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdSuggestPresenter @Inject constructor(
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    schedulers: SchedulersProvider,
    featureToggleProvider: FeatureToggleProvider,
) : BaseAdPresenter<AdSuggestContract.View>(commonRepository, eventTracker, featureToggleProvider),
    AdSuggestContract.Presenter {

    /**
     * Replaced with the newly wrapped rows each time loadSuggests completes.
     */
    var items: List<SuggestedAdItem> = ArrayList()
    private var categories: List<Suggested> = emptyList()

    init {
        setSchedulers(schedulers)
    }

    override fun currentPostAdStepKey() = PostAdStepKey.CATEGORY

    override fun onFirstViewAttach() {
        loadSuggests()
    }

    override fun loadSuggests() {
        // The list is captured when this runs, so a later setSuggestedList has no effect until
        // loadSuggests runs again. toList emits once, so an empty list still reaches the view as
        // empty.
        val subscribe = Observable.just(categories)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .flatMapIterable { it }
            .map { SuggestedAdItem(it) }
            .toList()
            .subscribe(
                {
                    items = it
                    viewState.retrievedSuggestedCategories(items)
                },
                { Timber.e(it) },
            )
        addToDisposable(subscribe)
    }

    override fun setSuggestedList(categories: ArrayList<Suggested>) {
        this.categories = categories
    }

    override fun onOtherCategoryClicked() {
        viewState.openCategoryScreen(type.id, draftItem.id, type)
    }

    override fun setCategoryId(categoryId: Int) {
        realm.beginTransaction()
        draftItem.setCategory(categoryId)
        realm.commitTransaction()
        onNextActionClicked()
    }

    override fun onSuggestClicked(suggested: Suggested) {
        // A suggestion with children leaves the draft untouched and opens the subcategory screen.
        // A leaf suggestion stores its id and moves on.
        if (suggested.isHasChildren) {
            viewState.openSubCategoryScreen(suggested.id, draftItem.id, type)
        } else {
            realm.beginTransaction()
            draftItem.setCategory(suggested.id)
            realm.commitTransaction()
            onNextActionClicked()
        }
    }

    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        realm.beginTransaction()
        draftItem.setLocationFilter(locationFilter)
        realm.commitTransaction()
    }

    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        // A null latLng skips the write and keeps the earlier coordinates and title, but the view
        // still gets afterGeoData.
        if (latLng != null) {
            realm.beginTransaction()
            draftItem.coordinates = Coordinates().apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }.let { realm.copyToRealm(it) }
            draftItem.coordinatesTitle = title
            realm.commitTransaction()
        }
        viewState.afterGeoData(draftItem.id, type)
    }
}
