/*
 * Wraps the app's ApiService calls for a user's own adverts, recommendations, search suggestions,
 * car checks, phone lookups and image uploads behind RemoteAdvertRepository. It offers both RxJava
 * Single/Observable methods and suspend methods. Most methods pass straight through to ApiService.
 * A few reshape the response: advert models become MyAdvert or LiteAd through AppCustomization's
 * API converter, and fetched advert details are also written to Realm through Advertises.
 * Recommendations are enriched with city and district data read from LocalCityRepository.
 */
package tj.somon.somontj.domain.my.advert.repository

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.City
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.interactor.toLiteAd
import tj.somon.somontj.model.interactor.toViewModel
import tj.somon.somontj.model.repository.city.LocalCityRepository
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.CarCheckBuyRequest
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.CreditLinkRequest
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.ui.advertdetailredesign.network.DrivingLicenseCategoriesResponse
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.personal.detail.FeedbackModel
import tj.somon.somontj.utils.FileUtil

class RemoteAdvertRepositoryImpl @Inject constructor(
        private val apiService: ApiService,
        private val cityRepository: LocalCityRepository
) : RemoteAdvertRepository {

    /**
     * Closure reason and description may each be null; both go to the server together in one
     * RemoveReason.
     */
    override fun delete(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
            apiService.removeAdRx(aId, RemoveReason(aClosureReason, aClosureReasonDescription))


    override fun sendFeedbackRx(request: FeedbackModel): Single<FeedbackModel> =
            apiService.sendFeedbackRx(request)

    override fun restore(aId: Int) = apiService.cancelRemovingAdRx(aId)

    /**
     * Sends the same RemoveReason shape as delete, but converts the returned advert model into a
     * MyAdvert.
     */
    override fun activateAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
            apiService.activateAd(aId, RemoveReason(aClosureReason, aClosureReasonDescription))
                    .map { mapToAdvert(it) }

    override fun getMyAdDetail(aId: Int): Single<MyAdvert> {
        // The raw MyAdModel, not the mapped MyAdvert, is saved to Realm, and only after a
        // successful response.
        return apiService.getMyAd(aId)
                .doAfterSuccess { mapToRealmAdAndSave(it) }
                .map { mapToAdvert(it) }

    }

    override fun pickUpAd(id: Int): Single<ResponseBody> = apiService.pickUpAd(id)

    override fun historyLog(aId: Int): Single<List<HistoryLog?>> = apiService.history(aId).map { list ->
        list.map {
            // Each server entry is copied into a new HistoryLog, and the list keeps the server's
            // order.
            HistoryLog().apply {
                action = it.action
                created = it.created
                moderator = it.moderator
                setOwnEvent(it.ownEvent)
                text = it.text
            }
        }
    }

    private fun mapToRealmAdAndSave(aMyAdModel: MyAdModel) {
        // Serialises the whole model to JSON with a fresh Gson, then hands that string to
        // Advertises for insert or update.
        Advertises.createOrUpdateAd(Gson().toJson(aMyAdModel))
    }

    private fun mapToAdvert(aMyAdModel: MyAdModel): MyAdvert {
        return aMyAdModel.toViewModel(AppCustomization.getApiConverter())
    }

    @Deprecated("Use litAdsRecommendationsAsync")
    override fun litAdsRecommendations(aId: Int): Single<List<LiteAd>> {
        // Each recommended ad blocks on its city and district lookups in turn. flatMapIterable
        // followed by toList keeps the server's order. If no city is found, null is passed to
        // toLiteAd.
        return apiService
                .recommendations(aId)
                .map { it.results }
                .toObservable()
                .flatMapIterable { adModelList -> adModelList }
                .map { adModel ->
                    val city: City? = cityRepository.getCity(adModel.city).blockingGet()?.city?.toDomain()
                    val districts = cityRepository.getDistricts(adModel.cityDistricts).blockingGet().map { it.toDomain() }
                    adModel.toLiteAd(AppCustomization.getApiConverter(), city, districts)
                }
                .toList()
    }

    override suspend fun litAdsRecommendationsAsync(aId: Int): List<LiteAd> {
        return withContext(Dispatchers.IO) {
            // A null results field becomes an empty list, so the method then returns an empty
            // list.
            val data = apiService.recommendationsAsync(aId).results.orEmpty()
            data.map {
                // The lookups for each ad run concurrently on the IO dispatcher. awaitAll returns
                // results in input order and fails if any single lookup fails.
                async {
                    val city: City? = cityRepository.getCityAsync(it.city)?.city?.toDomain()
                    val districts = cityRepository.getDistrictsWithCoroutines(it.cityDistricts).orEmpty().map { district -> district.toDomain() }
                    it.toLiteAd(AppCustomization.getApiConverter(), city, districts)
                }
            }.awaitAll()
        }
    }

    override fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<SuggestedRemote>> {
        val parameterMap = HashMap<String, String>()
        // -1 means no rubric type filter
        if (rubricType != -1) parameterMap["rubric_type"] = rubricType.toString()
        return apiService.suggestedByImage(imageId, parameterMap)
    }

    override fun suggestedByText(query: String, rubricType: Int) =
            apiService.suggestedByText(query, rubricType)

    override fun querySuggested(query: String) =
            apiService.querySuggested(query)

    override fun recentSearches() = apiService.recentSearches()

    override fun rubricTypes() = apiService.rubricTypes()

    override fun rubricTypeInfo(rubricId: Int) = apiService.rubricTypeInfo(rubricId)

    override fun requestCarCheck(body: CarCheckRequestBody) =
            apiService.requestCarCheck(body)

    override fun buyCarCheck(
            reportId: String,
            email: String,
            phone: String,
            name: String
    ): Single<CarCheckBuyResponse> =
            apiService.buyCarCheckReport(
                    CarCheckBuyRequest(reportId, phone, name, email)
            )

    override fun uploadAdImages(images: List<AdImage>) =
        Observable.fromIterable(images)
                .concatMap { uploadImage(it, File(FileUtil.convertFilePathToPath(it.url))) }
                .toList()

    @Deprecated("Use getPhoneAsync")
    override fun getPhone(advertId: Int) = apiService.getPhone(advertId)

    /**
     * withContext moves the network call onto the IO dispatcher whatever the caller's context.
     */
    override suspend fun getPhoneAsync(advertId: Int) = withContext(Dispatchers.IO) {
        apiService.getPhoneAsync(advertId)
    }

    @Deprecated("Use getWhatsAppPhoneAsync")
    override fun getWhatsAppPhone(advertId: Int) = apiService.getWhatsAppPhone(advertId)

    override suspend fun getWhatsAppPhoneAsync(advertId: Int) = withContext(Dispatchers.IO) {
        apiService.getWhatsAppPhoneAsync(advertId)
    }

    @Deprecated("Use getCreditZeelmeLinkAsync")
    override fun getCreditZeelmeLink(advertId: Int) =
            apiService.getCreditZeelmeLink(CreditLinkRequest(advertId))

    /**
     * Unlike getPhoneAsync, this has no withContext, so it runs in the caller's coroutine context.
     */
    override suspend fun getCreditZeelmeLinkAsync(advertId: Int) =
        apiService.getCreditZeelmeLinkAsync(CreditLinkRequest(advertId))

    override suspend fun getAdvertDetail(advertId: Int): String =
        apiService.getAdvertDetail(advertId).string()

    override suspend fun getAdvertLeadReview(advertId: Int): LeadReviewResponse =
        apiService.getAdvertLeadReview(advertId)

    override suspend fun getDrivingLicenseCategories(): DrivingLicenseCategoriesResponse =
        apiService.getDrivingLicenseCategories()

    private fun uploadImage(adImage: AdImage, file: File): Observable<Pair<AdImage, UploadedImage>> {
        // The file is sent as a request body with the media type text/plain.
        val imagePart = file.asRequestBody("text/plain".toMediaType())
        val request = apiService.uploadImageRx(imagePart)
        // Zipping with the original AdImage pairs each upload result with its source image, as
        // (AdImage, UploadedImage), so callers can match them.
        return request.zipWith(Single.just(adImage)) { image, adImageLocal ->
            adImageLocal to image
        }.toObservable()
    }
}
