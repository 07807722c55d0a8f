/*
 * Declares the profile use cases: phone sign-in through IM, SMS, call, verification code or PIN,
 * plus PIN management, ban checks, account deletion, profile loading and document verification.
 * The sign-in methods that finish authentication return an Observable pairing the VerificationCode
 * with a Profile, while the repository's matching methods return only the VerificationCode.
 * Several Rx methods are deprecated, with a suspend counterpart named as their replacement.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

interface ProfileInteractor {

    fun authIM(phone: String, state: String): Observable<Pair<VerificationCode, Profile>>

    fun authIMState(phone: String, state: String): Single<IMStateResponse>

    fun isUserBanned(): Single<Boolean>

    /**
     * Suspend counterpart of isUserBanned that returns the flag directly instead of wrapping it in
     * a Single.
     */
    suspend fun isUserBannedAsync(): Boolean

    fun authSms(phone: String): Single<SMS>

    fun authByCall(phone: String): Single<SMS>

    fun authVerify(
        phone: String,
        code: String,
        checkType: String
    ): Observable<Pair<VerificationCode, Profile>>

    fun authPinCode(phone: String, code: String): Observable<Pair<VerificationCode, Profile>>

    fun isPinCodeAvailable(phone: String): Single<VoidResponse>

    fun createPinCode(phone: String, code: String): Single<VoidResponse>

    fun removePinCode(): Single<VoidResponse>

    fun deleteAccount(): Single<VoidResponse>

    fun loadProfile(): Single<Profile>

    @Deprecated(
        message = "Migrate on coroutines NGDL-9689",
        replaceWith = ReplaceWith("suspend function")
    )
    fun getProfile(): Single<Profile>

    @Deprecated(
        message = "Migrate on coroutines NGDL-9689",
        replaceWith = ReplaceWith("getProfileAsync()")
    )
    /**
     * skipCache mirrors the parameter of getProfileAsync, the replacement named in the annotation.
     */
    fun getProfile(skipCache: Boolean): Single<Profile>

    suspend fun getProfileAsync(skipCache: Boolean): Profile

    @Deprecated(
        message = "Migrate on coroutines NGDL-8372",
        replaceWith = ReplaceWith("passVerificationUrlAsync()")
    )
    fun passVerificationUrl(): Single<DocsVerification>

    /**
     * Returns the domain DocsVerification, whereas the repository method of the same name returns
     * DocsVerificationResponse.
     */
    suspend fun passVerificationUrlAsync(): DocsVerification
}
