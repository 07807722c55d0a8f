/*
 * Passes calls through to ApiService and PaymentApiService for advert creation, validation,
 * editing and activation, CV submission, payments, claims, chat tokens and image uploads. Most
 * methods return the service's Single or Call unchanged, so threading and execution are left to
 * the caller. activateRx alone fixes its subscription to the io scheduler, and sendCV is the only
 * method that builds multipart parts itself.
 */
package tj.somon.somontj.model.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.response.AccessToken
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.retrofit.response.UserSettings

@Deprecated("split into smaller number of new repositories")
class CommonRepository @Inject constructor(
    private val apiService: ApiService,
    private val paymentApiService: PaymentApiService
) {

    /**
     * The advert is passed as an already serialized JSON string, and the raw ResponseBody comes
     * back for the caller to parse.
     */
    fun createAdRx(aJsonObject: String): Single<ResponseBody> {
        return apiService.createAdItemRx(aJsonObject)
    }

    fun validateAdItem(aJsonObject: String): Single<ResponseBody> {
        return apiService.validateAdItem(aJsonObject)
    }

    fun getAdvertRx(aAdId: Int): Single<ResponseBody> {
        return apiService.getAdvertRx(aAdId)
    }

    /**
     * Because the result is wrapped in Response, Retrofit delivers non-2xx replies as values
     * rather than errors, so callers must check the status code themselves.
     */
    fun checkAdvert(aAdId: Int): Single<Response<ResponseBody>> {
        return apiService.checkAdvert(aAdId)
    }

    fun editAdvert(aAdId: Int, aJsonObject: String): Single<ResponseBody> {
        return apiService.editAdItem(aAdId, aJsonObject)
    }

    fun activateRx(
        aAdvertId: Int,
        aClosureReason: Int?,
        aClosureReasonDescription: String?
    ): Single<ResponseBody> {

        // Both closure fields may be null and go into RemoveReason as given. Since subscribeOn is
        // set this close to the source, the request runs on Schedulers.io even if the caller
        // subscribes elsewhere.
        return apiService
            .activateRx(
                aAdvertId,
                RemoveReason(aClosureReason, aClosureReasonDescription)
            )
            .subscribeOn(Schedulers.io())
    }

    fun saveUserName(aUserName: String): Single<Response<UserSettings>> {
        return apiService.saveUserName(aUserName)
    }

    fun sendCV(
        aAdId: Int,
        aName: String,
        aPhone: String,
        aEmail: String?,
        aText: String?,
        aBitmapData: File?,
        hasDrivingLicense: Boolean?,
        drivingLicenseCategories: List<String>?
    ): Single<ResponseBody> =
        apiService.sendCV(
            adItemId = aAdId,
            aName = aName,
            aEmail = aEmail,
            aPhone = aPhone,
            aText = aText,
            aFile = aBitmapData?.let {
                MultipartBody.Part.createFormData(
                    "cv_file",
                    it.name,
                    RequestBody.create("file/*".toMediaTypeOrNull(), it)
                )
            },
            hasDrivingLicense = hasDrivingLicense,
            drivingLicenseCategories = drivingLicenseCategories?.map {
                // Each category becomes its own form part under the same name, so [B, C] yields
                // two driving_license_categories parts; a null list sends none.
                MultipartBody.Part.createFormData(
                    "driving_license_categories",
                    it
                )
            }
        )

    @Deprecated("use GetMyAdvertUseCase instead")
    fun myAdvertiseRx(aAdvertId: Int): Single<ResponseBody> {
        return apiService.myAdvertRx(aAdvertId)
    }

    /**
     * This returns a Call that has not run yet, and a Retrofit Call can execute only once, so a
     * retry needs a fresh call to this method.
     */
    fun payments(): Call<ResponseBody> {
        return paymentApiService.payments()
    }

    fun cancelPayment(aPaymentId: Long): Call<ResponseBody> {
        return paymentApiService.cancelPayment(aPaymentId)
    }

    /** Sends a free-text complaint about the advert; the caller enqueues the Call. */
    fun claim(adId: Int, claim: tj.somon.somontj.retrofit.request.Claim): Call<com.google.gson.JsonObject> =
        apiService.claim(adId, claim)

    fun chatToken(): Call<AccessToken> {
        return apiService.chatToken()
    }

    fun uploadFloorPlanImage(aPhoto: RequestBody, isFlorplan: Boolean): Single<UploadedImage> {
        return apiService.uploadFloorPlanImage(aPhoto, isFlorplan)
    }

    fun uploadImageRx(aPhoto: RequestBody): Single<UploadedImage> {
        return apiService.uploadImageRx(aPhoto)
    }

    fun uploadChatImageRx(aPhoto: RequestBody, chatId: String?): Single<UploadedImage> {
        return apiService.uploadChatImageRx(aPhoto, chatId)
    }
}
