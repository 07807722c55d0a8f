/*
 * Declares the server calls for adverts: image upload, category suggestions and rubric types, car
 * checks, the owner's actions on an advert, contact phones, recommendations, history and detail
 * data. Several calls exist twice, as a deprecated RxJava Single and as a suspend function, so
 * callers can move to coroutines one call at a time. Implementations make the actual requests, and
 * the interface fixes only the argument and result types.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DeleteResponse
import tj.somon.somontj.retrofit.response.RestoreResponse
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.ui.advertdetailredesign.network.DrivingLicenseCategoriesResponse
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.personal.detail.FeedbackModel

interface RemoteAdvertRepository {
    /**
     * Each result pair keeps the local AdImage next to its server response, which is the shape
     * AdvertRepositoryImpl.updateUploadedImages takes to mark rows as uploaded.
     */
    fun uploadAdImages(images: List<AdImage>): Single<List<Pair<AdImage, UploadedImage>>>

    fun pickUpAd(id: Int): Single<ResponseBody>

    fun querySuggested(query: String): Single<SuggestCategoryRemote>

    fun rubricTypes(): Single<List<AdType>>

    fun rubricTypeInfo(rubricId: Int): Single<AdTypeInfo>

    fun recentSearches(): Single<List<RecentSearchesRemote>>

    fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<SuggestedRemote>>

    fun suggestedByText(query: String, rubricType: Int): Single<SuggestCategoryRemote>

    fun requestCarCheck(body: CarCheckRequestBody): Single<String>

    fun getMyAdDetail(aId: Int): Single<MyAdvert>

    fun restore(aId: Int): Single<RestoreResponse>

    /**
     * The closure reason and its description are nullable, so both may be omitted, and activateAd
     * takes the same pair.
     */
    fun delete(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?): Single<DeleteResponse>

    fun activateAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?): Single<MyAdvert>

    fun sendFeedbackRx(request: FeedbackModel): Single<FeedbackModel>

    /**
     * Deprecated in favour of getPhoneAsync, which returns the same PhoneRemote from a suspend
     * call.
     */
    @Deprecated("Use getPhoneAsync() for faster response")
    fun getPhone(advertId: Int): Single<PhoneRemote>

    @Deprecated("Use getWhatsAppPhoneAsync() for faster response")
    fun getWhatsAppPhone(advertId: Int): Single<PhoneRemote>

    suspend fun getPhoneAsync(advertId: Int): PhoneRemote
    suspend fun getWhatsAppPhoneAsync(advertId: Int): PhoneRemote
    suspend fun litAdsRecommendationsAsync(aId: Int): List<LiteAd>

    @Deprecated("Use litAdsRecommendationsAsync instead")
    fun litAdsRecommendations(aId: Int): Single<List<LiteAd>>

    @Deprecated("Use getCreditZeelmeLinkAsync instead")
    fun getCreditZeelmeLink(advertId: Int): Single<CreditLinkRemote>

    suspend fun getCreditZeelmeLinkAsync(advertId: Int): CreditLinkRemote

    /**
     * Entries of the returned list may be null, so callers must handle them.
     */
    fun historyLog(aId: Int): Single<List<HistoryLog?>>

    /**
     * The detail comes back as a raw String rather than as a parsed type.
     */
    suspend fun getAdvertDetail(advertId: Int): String
    suspend fun getAdvertLeadReview(advertId: Int): LeadReviewResponse

    suspend fun getDrivingLicenseCategories(): DrivingLicenseCategoriesResponse

    fun buyCarCheck(
        reportId: String,
        email: String,
        phone: String,
        name: String
    ): Single<CarCheckBuyResponse>
}
