/*
 * Retrofit endpoints for phone verification, account deletion, IM authentication and PIN codes,
 * each returning an RxJava Single that sends the request when subscribed. Phone-code checks and
 * PIN-code sign-in both yield a VerificationCode.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tj.somon.somontj.retrofit.request.IMAuthRequest
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface AuthApiService {

    @GET("items/phone_verify/")
    fun smsCodeRx(
        @Query("phone") aPhone: String?
    ): Single<SMS>

    /**
     * Same GET as smsCodeRx plus a check_type query; Retrofit leaves a null parameter out of the
     * URL instead of sending an empty value.
     */
    @GET("items/phone_verify/")
    fun authCodeRx(
        @Query("phone") aPhone: String?,
        @Query("check_type") checkType: String?
    ): Single<SMS>

    @Headers("Content-Type: application/json")
    @POST("items/phone_verify/")
    fun verifyPhoneCode(
        @Query("token") aToken: Int,
        @Body aVerifyPhone: VerifyPhone
    ): Single<VerificationCode>

    @DELETE("items/user_delete/")
    fun deleteAccount(): Single<VoidResponse>

    /**
     * The code is URL-encoded into a path segment rather than sent in a body.
     */
    @DELETE("items/user_confirm_delete/{code}/")
    fun confirmDeleteAccount(@Path("code") code: String): Single<VoidResponse>

    @POST("items/im/auth/")
    fun authIM(@Body request: IMAuthRequest): Single<VerificationCode>

    @POST("items/im/auth/state/")
    fun authState(@Body request: IMAuthRequest): Single<IMStateResponse>

    /**
     * The PIN-code endpoints reuse VerifyPhone as the body for both creating and authenticating.
     */
    @POST("items/pincode/check/")
    fun pinCodeAvailable(@Body phone: PhoneRemote): Single<VoidResponse>

    @POST("items/pincode/create/")
    fun createPinCode(@Body pinCode: VerifyPhone): Single<VoidResponse>

    @POST("items/pincode/auth/")
    fun authPinCode(@Body pinCode: VerifyPhone): Single<VerificationCode>

    @DELETE("items/pincode/delete/")
    fun deletePinCode(): Single<VoidResponse>
}
