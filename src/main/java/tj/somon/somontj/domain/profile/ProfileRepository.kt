/*
 * Declares data-level calls for phone authentication, PIN codes, account deletion, profile loading
 * and document verification. Each returns a response type, either in an RxJava Single or from a
 * suspend function. Unlike ProfileInteractor, the sign-in methods here yield only a
 * VerificationCode, with no Profile attached.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Single
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface ProfileRepository {

    fun authIM(phone: String, state: String): Single<VerificationCode>
    fun authState(phone: String, state: String): Single<IMStateResponse>

    fun authSms(phone: String): Single<SMS>
    fun authCall(phone: String): Single<SMS>
    fun authVerifyCode(
        phone: String,
        code: String,
        checkType: String
    ): Single<VerificationCode>

    fun authPinCode(phone: String, code: String): Single<VerificationCode>
    fun isPinCodeAvailable(phone: String): Single<VoidResponse>
    /**
     * The second parameter is called pinCode here, but code in ProfileInteractor.createPinCode.
     */
    fun createPinCode(phone: String, pinCode: String): Single<VoidResponse>
    /**
     * Takes no phone, unlike isPinCodeAvailable and createPinCode.
     */
    fun removePinCode(): Single<VoidResponse>
    fun deleteAccount(): Single<VoidResponse>

    @Deprecated(
        message = "Migrate on coroutines NGDL-9689",
        replaceWith = ReplaceWith("getProfile()")
    )
    fun profile(): Single<Profile>

    /**
     * This suspend call has no skipCache flag, unlike the interactor's getProfileAsync.
     */
    suspend fun getProfile(): Profile

    @Deprecated(
        message = "Migrate on coroutines NGDL-8372",
        replaceWith = ReplaceWith("passVerificationUrlAsync()")
    )
    fun passVerificationUrl(): Single<DocsVerificationResponse>

    suspend fun passVerificationUrlAsync(): DocsVerificationResponse
}
