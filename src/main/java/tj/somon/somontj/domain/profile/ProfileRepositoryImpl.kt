/*
 * Serves profile and phone-authentication requests by delegating to three injected API services
 * and turning profile responses into the domain Profile entity. Each call is offered in one of two
 * styles: RxJava Singles that are mostly subscribed on the io scheduler from SchedulersProvider,
 * and suspend functions that switch to Dispatchers.IO. Both profile paths share one mapping
 * function, so the two styles yield the same entity. The class keeps no state of its own beyond
 * the injected services, so its methods can be called in any order.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.remote.ProfileModel
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.AuthApiService
import tj.somon.somontj.retrofit.GlobalApiService
import tj.somon.somontj.retrofit.request.IMAuthRequest
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.retrofit.response.DocsVerificationResponse
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse

class ProfileRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val authApiService: AuthApiService,
    private val globalApiService: GlobalApiService,
    private val schedulers: SchedulersProvider
) : ProfileRepository {

    @Deprecated("Use coroutines instead")
    override fun profile(): Single<Profile> {
        // Both the network call and the mapping run on the io scheduler, because map executes on
        // the thread that emits and there is no observeOn here.
        return apiService.profile()
            .subscribeOn(schedulers.io())
            .map { mapProfile(it) }
    }

    /**
     * This is the coroutine counterpart of profile(). The fetch and the mapping both run on the IO
     * dispatcher, and a failure from the service propagates to the caller as an exception.
     */
    override suspend fun getProfile(): Profile = withContext(Dispatchers.IO) {
        mapProfile(apiService.getProfile())
    }

    // Copies the remote profile model into the domain entity
    private fun mapProfile(model: ProfileModel): Profile {
        val profile = Profile()
        profile.id = model.id
        profile.email = model.email
        profile.accountType = model.accountType
        profile.balance = model.balance
        profile.isBanned = model.banned
        profile.companyName = model.companyName
        profile.setCurrency(model.currency)
        profile.setCurrencyFirst(model.currencyFirst)
        profile.setFacebook(model.facebook)
        profile.setInstagram(model.instagram)
        profile.joined = model.joined
        profile.legalName = model.legalName
        profile.logo = model.logo
        profile.name = model.name
        profile.setOk(model.ok)
        profile.phone = model.phone
        profile.setTelegram(model.telegram)
        profile.setViber(model.viber)
        profile.website = model.website
        profile.setWhatsapp(model.whatsapp)
        profile.contactPhone = model.contactPhone
        // A null list of phones becomes an empty list, so the entity never holds null here. Each
        // remote entry is reduced to its phone string.
        profile.allPhones = model.allPhones?.map { it.phone } ?: emptyList()
        profile.isShowBusinessBannerProfile = model.showBusinessBannerProfile
        profile.activeAdsCount = model.activeAdsCount
        profile.inactiveAdsCount = model.inactiveAdsCount
        profile.hasActivePackage = model.hasActivePackage
        profile.firstPromotion = model.firstPromotion
        return profile
    }

    override fun authCall(phone: String): Single<SMS> {
        // authCall and authSms hit the same authCodeRx endpoint and differ only in the type
        // constant they pass, "call" or "sms".
        return authApiService.authCodeRx(phone, PHONE_TYPE_CALL)
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authIM(phone: String, state: String): Single<VerificationCode> {
        // authIM and authState send the same IMAuthRequest shape of phone plus state, but to two
        // different endpoints.
        return authApiService.authIM(IMAuthRequest(phone, state))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authState(phone: String, state: String): Single<IMStateResponse> {
        return authApiService.authState(IMAuthRequest(phone, state))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authSms(phone: String): Single<SMS> {
        return authApiService.authCodeRx(phone, PHONE_TYPE_SMS)
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authVerifyCode(phone: String, code: String, checkType: String): Single<VerificationCode> {
        // Passes the fixed kind constant 1 together with a check type chosen by the caller.
        return authApiService.verifyPhoneCode(VERIFY_PHONE_CODES_KIND_PHONE, VerifyPhone(phone, code, checkType))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun authPinCode(phone: String, code: String): Single<VerificationCode> {
        // Unlike authVerifyCode, the check type here is fixed to "pincode".
        return authApiService.authPinCode(VerifyPhone(phone, code, "pincode"))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun isPinCodeAvailable(phone: String): Single<VoidResponse> {
        return authApiService.pinCodeAvailable(PhoneRemote(phone))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun createPinCode(phone: String, pinCode: String): Single<VoidResponse> {
        // VerifyPhone is built with only two arguments here, so its third parameter takes its
        // declared default.
        return authApiService.createPinCode(VerifyPhone(phone, pinCode))
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun removePinCode(): Single<VoidResponse> {
        return authApiService.deletePinCode()
            .subscribeOn(schedulers.io())
            .map { it }
    }

    override fun deleteAccount(): Single<VoidResponse> {
        // There is no subscribeOn on this Single, so the request runs on whatever thread
        // subscribes to it; the same holds for passVerificationUrl.
        return authApiService.deleteAccount()
    }

    override fun passVerificationUrl(): Single<DocsVerificationResponse> {
        return globalApiService.passVerification()
    }

    override suspend fun passVerificationUrlAsync(): DocsVerificationResponse {
        // The service call is moved to the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(Dispatchers.IO) {
            globalApiService.passVerificationAsync()
        }
    }

    private companion object {
        const val PHONE_TYPE_CALL = "call"
        const val PHONE_TYPE_SMS = "sms"
        const val VERIFY_PHONE_CODES_KIND_PHONE = 1
    }
}
