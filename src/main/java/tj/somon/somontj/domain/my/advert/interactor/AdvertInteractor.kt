package tj.somon.somontj.domain.my.advert.interactor

import android.net.Uri
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.my.advert.repository.AdvertRepository
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepository
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.ui.personal.detail.FeedbackModel

/**
 * Remote calls go through applySchedulers and local calls through applyMainSchedulers, both
 * inherited from BaseInteractor.
 */
class AdvertInteractor @Inject constructor(
    private val remoteRepository: RemoteAdvertRepository,
    private val localRepository: AdvertRepository,
    private val cloudinaryRepository: CloudinaryRepository,
    schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    fun getMyAd(aId: Int) = remoteRepository.getMyAdDetail(aId)
        .applySchedulers()

    fun activateAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
        remoteRepository.activateAd(aId, aClosureReason, aClosureReasonDescription)
            .applySchedulers()

    fun sendFeedbackRx(request: FeedbackModel) =
        remoteRepository.sendFeedbackRx(request)
            .applySchedulers()

    fun pickUpAd(id: Int) =
        remoteRepository.pickUpAd(id)
            .applySchedulers()

    /**
     * The four arguments are packed into the request body in the order phone, name, advertId,
     * email. buyCarCheck below takes a different argument order and passes its values through
     * unwrapped.
     */
    fun requestCarCheck(phone: String, name: String, advertId: Int, email: String) =
        remoteRepository.requestCarCheck(CarCheckRequestBody(phone, name, advertId, email))
            .applySchedulers()

    fun buyCarCheck(reportId: String, email: String, phone: String, name: String) =
        remoteRepository.buyCarCheck(reportId, email, phone, name)
            .applySchedulers()

    fun restoreAd(aId: Int) = remoteRepository.restore(aId)
        .applySchedulers()

    fun removeAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
        remoteRepository.delete(aId, aClosureReason, aClosureReasonDescription)
            .applySchedulers()

    fun getHistory(aId: Int) = remoteRepository.historyLog(aId)
        .applySchedulers()

    fun getAdItem(id: Int) = localRepository.getAdItem(id)
        .applyMainSchedulers()

    /**
     * isOnlyUploaded defaults to false, so callers that omit it get whatever the local repository
     * returns for the unfiltered case.
     */
    fun getAdImages(adId: Int, isOnlyUploaded: Boolean = false) = localRepository.getAdImages(adId, isOnlyUploaded)
        .applyMainSchedulers()

    fun saveAdImages(adId: Int, images: List<AdImage>) = localRepository.saveAdImages(adId, images)
        .applyMainSchedulers()

    /**
     * The remote upload is subscribed on the IO scheduler. Because observeOn comes before
     * flatMapCompletable, the local update is started on the UI scheduler. The result is a
     * Completable: if the upload fails, the local update is never called.
     */
    fun uploadAdImages(images: List<AdImage>) = remoteRepository.uploadAdImages(images)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .flatMapCompletable { remoteImages ->
            localRepository.updateUploadedImages(remoteImages)
        }

    @Deprecated("")
    fun liteAdRecommendations(aId: Int) = remoteRepository.litAdsRecommendations(aId)
        .applySchedulers()

    /**
     * Returns the repository result unchanged, only switching the call to Dispatchers.IO.
     */
    suspend fun liteAdRecommendationsAsync(aId: Int) = withContext(Dispatchers.IO) {
        remoteRepository.litAdsRecommendationsAsync(aId)
    }

    fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<Suggested>> =
        remoteRepository.suggestedByImage(imageId, rubricType)
            .map { it.map { it.toDomain() } }
            .applySchedulers()

    fun suggestedByText(query: String, rubricType: Int) =
        remoteRepository.suggestedByText(query, rubricType)
            .map { it.toDomain() }
            .applySchedulers()

    fun querySuggested(query: String) =
        remoteRepository.querySuggested(query)
            .map { it.toDomain() }
            .applySchedulers()

    fun recentSearches() =
        remoteRepository.recentSearches()
            .applySchedulers()
            .map { it.map { it.toDomain() } }

    fun rubricTypes() =
        remoteRepository.rubricTypes()
            .applySchedulers()

    fun rubricTypeInfo(rubricId: Int) =
        remoteRepository.rubricTypeInfo(rubricId)
            .applySchedulers()

    /**
     * A null apiKey is replaced with an empty string before the repository call, so the repository
     * always receives a non-null key.
     */
    @Deprecated("")
    fun uploadVideoToCloudinary(
        fileUri: Uri,
        apiKey: String?,
        publicId: String,
        timestamp: Long
    ) = cloudinaryRepository.uploadVideo(
        fileUri,
        apiKey ?: "",
        publicId,
        timestamp
    ).map { it.toDomain() }
        .applySchedulers()

    @Deprecated("")
    fun removeCloudinaryVideo(publicId: String) =
        cloudinaryRepository.deleteVideo(publicId)
            .applySchedulers()

    @Deprecated("")
    fun getPhone(advertId: Int) = remoteRepository.getPhone(advertId)
        .map { it.toDomain() }
        .applySchedulers()

    suspend fun getPhoneAsync(advertId: Int) = withContext(Dispatchers.IO) {
        remoteRepository.getPhoneAsync(advertId).toDomain()
    }

    @Deprecated("")
    fun getWhatsAppPhone(advertId: Int) = remoteRepository.getWhatsAppPhone(advertId)
        .map { it.toDomain() }
        .applySchedulers()

    suspend fun getWhatsAppPhoneAsync(advertId: Int) = withContext(Dispatchers.IO) {
        remoteRepository.getWhatsAppPhoneAsync(advertId).toDomain()
    }

    @Deprecated("")
    fun getCreditZeelmeLink(advertId: Int) = remoteRepository.getCreditZeelmeLink(advertId)
        .map { it.toDomain() }
        .applySchedulers()

    /**
     * Unlike the other Async methods, this one has no withContext, so it runs in the caller's
     * coroutine context.
     */
    suspend fun getCreditZeelmeLinkAsync(advertId: Int) =
        remoteRepository.getCreditZeelmeLinkAsync(advertId).toDomain()
}
