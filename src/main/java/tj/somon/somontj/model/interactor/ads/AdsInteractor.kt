package tj.somon.somontj.model.interactor.ads

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.city.CityRepositoryImpl
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Listing adverts, their counts, the main screen's galleries and recommendations. Galleries met in
 * a listing are kept by the id of the row that shows them.
 */
class AdsInteractor @Inject constructor(
    private val remoteRepository: RemoteLiteAdsRepositoryImpl,
    private val localFavoriteRepository: LocalFavoriteRepository,
    private val categoryRepository: CategoryRepository,
    private val cityRepository: CityRepositoryImpl,
    schedulersProvider: SchedulersProvider,
) : BaseInteractor(schedulersProvider) {

    /**
     * The map is concurrent, so puts and reads from different threads need no lock. Putting an id
     * again replaces the earlier gallery.
     */
    private val galleries = ConcurrentHashMap<Int, CustomGallery>()

    /** Delivered off the main thread: the listing stores each page (Room and Realm) as it arrives. */
    fun loadAllAdverts(filter: AdFilter, pageInfo: PageInfo): Single<AllTypeLiteAdsPage> =
        remoteRepository.allTypeAdverts(filter, pageInfo).subscribeOn(schedulers.io())

    fun advertCount(filter: AdFilter): Single<Int> = remoteRepository.advertCount(filter).applySchedulers()

    /**
     * This is the suspending form of advertCount. No scheduler is applied here, so the repository
     * call decides the thread.
     */
    suspend fun advCount(filter: AdFilter): Int = remoteRepository.advCount(filter)

    fun customGallery(): Single<List<CustomGallery>> =
        remoteRepository.customGallery().map { list -> list.map { it.toDomain() } }.applySchedulers()

    /**
     * Each remote recommendation keeps its url and title, and its adverts are mapped one by one to
     * domain adverts.
     */
    fun recommendations(): Single<List<Recommendation>> =
        remoteRepository.recommendations().map { list ->
            list.map { Recommendation(it.friendlyUrl, it.title, it.adverts.map { ad -> ad.toDomain() }) }
        }.applySchedulers()

    fun putGallery(id: Int, gallery: CustomGallery) {
        galleries[id] = gallery
    }

    fun getGalley(id: Int): CustomGallery? = galleries[id]
}
