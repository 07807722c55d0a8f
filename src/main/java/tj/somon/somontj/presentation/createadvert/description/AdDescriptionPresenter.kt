/*
 * Keeps the description step's draft ad in Realm and decides what the view shows or does next.
 * onAttach binds the saved description and loads the category's attribute map asynchronously;
 * hasGeoPointFeature later reads that map. Text edits, district filters and picked coordinates are
 * each written to the draft between beginTransaction and commitTransaction.
 */
package tj.somon.somontj.presentation.createadvert.description

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.featuretoggles.FeatureToggleProvider
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdDescriptionPresenter @Inject constructor(
    categoryInteractor: CategoryInteractor,
    commonRepository: CommonRepository,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
    featureToggleProvider: FeatureToggleProvider,
) : BaseAdPresenter<AdDescriptionContract.View>(null, categoryInteractor, schedulers, commonRepository, eventTracker, featureToggleProvider), AdDescriptionContract.Presenter {

    /**
     * Empty until the attribute load succeeds; on error it stays empty, so hasGeoPointFeature
     * returns false.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = HashMap()

    override fun currentPostAdStepKey() = PostAdStepKey.DESCRIPTION
    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        realm.beginTransaction()
        draftItem.setLocationFilter(locationFilter)
        realm.commitTransaction()
    }

    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        // Without a point nothing is written, but the flow still continues through afterGeoData.
        if (latLng != null) {
            realm.beginTransaction()
            val coordinates = Coordinates().apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            // The draft keeps the copy returned by copyToRealm, not the local Coordinates object.
            draftItem.coordinates = realm.copyToRealm(coordinates)
            draftItem.coordinatesTitle = title
            realm.commitTransaction()
        }
        viewState?.afterGeoData(draftItem.id, type)
    }

    fun hasGeoPointFeature(): Boolean {
        for (description in availableAttributes.values) {
            if (description.isGeoAttrDescription) {
                return true
            }
        }
        return false
    }

    override fun onAttach() {
        // Bound before the attribute request starts, so the field shows text without waiting on
        // that request.
        viewState.bindDescription(draftItem.description)
        addToDisposable(getCategoryInteractor()
            .getMapAttributesByCategoryId(draftItem.category)
            .subscribeBy(
                onSuccess = { availableAttributes = it },
                onError = { it.printStackTrace() }
            )
        )
    }

    fun descriptionChanged(desc: String) {
        // Runs on every text change from the fragment, so one transaction is made per edit.
        trackPostAdInput()

        realm.beginTransaction()
        draftItem.description = desc
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }
}
