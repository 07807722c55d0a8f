/*
 * Loads one of the user's adverts, then looks up its category breadcrumbs, its city with
 * districts, and its category, and hands them to the view. getMyAd stores the advert, and a zip of
 * three lookups follows. Two of those lookups report their results through doOnSuccess side
 * effects: one stores the category, the other pushes the breadcrumbs to the view. Progress shows
 * while the chain runs. The advert button is revealed when the chain ends. onShowAdvertClicked
 * relies on the advert stored by loadAdvert.
 */
package tj.somon.somontj.ui.payment.success

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import com.github.terrakok.cicerone.Router
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BasePresenter

@InjectViewState
class PaymentSuccessPresenter @Inject constructor(
    private val router: Router,
    private val advertInteractor: AdvertInteractor,
    private val cityInteractor: CityInteractor,
    private val categoryInteractor: CategoryInteractor
) : BasePresenter<PaymentSuccessView>() {

    private lateinit var advert: MyAdvert
    private lateinit var category: Category

    /**
     * Holds the slug from the latest loadAdvert call and passes it on to bindAdvert.
     */
    private var slug: String = ""

    fun loadAdvert(id: Int, slug: String) {
        this.slug = slug

        advertInteractor
            .getMyAd(id)
            .doOnSuccess { this.advert = it }
            .flatMap {
                // The zip runs all three lookups and fails if any of them fails. Only the city
                // pair is kept. The breadcrumbs and category reach the view through side effects,
                // and category is assigned before the zip emits, so onSuccess can read it.
                Single.zip(
                    categoryBreadcrumbsSingle(it),
                    cityInfoSingle(it.cityId, it.cityDistricts),
                    getCategorySingle(it.category),
                    Function3<String, Pair<City, List<District>>, Category, Pair<City, List<District>>> { _, cityInfo, _ ->
                        cityInfo
                    }
                )
            }
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally {
                // doFinally runs after success, error or disposal, so the advert button appears
                // even when loading failed.
                viewState.showProgress(false)
                viewState.showAdventBtn()
            }
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { (city, districts) ->
                    viewState.bindAdvert(advert, category, city, districts, slug)
                }
            )
            .connect()
    }

    private fun getCategorySingle(categoryId: Int): Single<Category> {
        return categoryInteractor
            .getCategory(categoryId)
            .toSingle()
            .doOnSuccess { this.category = it }
    }

    private fun cityInfoSingle(cityId: Int, districtIds: List<Int>): Single<Pair<City, List<District>>> {
        // Both lookups must succeed. The city is paired with the districts found for the advert's
        // district ids.
        return Single.zip(
            cityInteractor.getCity(cityId).toSingle(),
            cityInteractor.getDistricts(districtIds),
            BiFunction<City, List<District>, Pair<City, List<District>>> { city, districts -> city to districts }
        )
    }

    private fun categoryBreadcrumbsSingle(advert: MyAdvert): Single<String> {
        return categoryInteractor
            .getParents(advert.category)
            .map { parents ->
                parents.joinToString(" ‣ ") { it.name }
            }
            .doOnSuccess { viewState.bindBreadcrumbs(it) }
    }

    /**
     * advert is assigned only when loadAdvert's getMyAd succeeds; until then the click does nothing.
     */
    fun onShowAdvertClicked() {
        // replaceScreen swaps the current screen for the advert screen rather than stacking it on
        // top.
        if (::advert.isInitialized) router.replaceScreen(Screens.PersonalAdvert(advert.id))
    }

}
