/*
 * Declares the remote calls for settings: app settings, user settings, phone confirmation codes,
 * logo upload and removal, account deletion and the paid-service flag. App and user settings come
 * in two forms: suspend functions for coroutine callers and RxJava Single functions for reactive
 * ones. Every other call returns a Single only, and nothing runs until the Single is subscribed.
 */
package tj.somon.somontj.domain.settings.repository.remote

import io.reactivex.Single
import java.io.File
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

interface RemoteSettingsRepository {

    /**
     * skipCache is passed through to the implementation, which decides whether a cached ApiSetting
     * may be returned; settings(skipCache) takes the same flag.
     */
    suspend fun getSettings(skipCache: Boolean): ApiSetting
    suspend fun getUserSettings(): UserSettingsRemote

    fun settings(
        skipCache: Boolean
    ): Single<ApiSetting>

    fun userSettings(): Single<UserSettingsRemote>

    fun getCode(
        phone: String
    ): Single<ManagerPhoneResponse>

    fun getConfirmCode(
        phone: String
    ): Single<ManagerPhoneResponse>

    /**
     * Loads ApiSetting from the given base URL instead of the default one.
     */
    fun settingsByUrl(baseUrl: String): Single<ApiSetting>

    fun updateLogo(image: File): Single<UserSettings>

    fun deleteLogo(): Single<UserSettings>

    /**
     * image is nullable, so settings can be saved with or without a new picture.
     */
    fun saveSettings(
        settings: UserSettings,
        image: File?
    ): Single<UserSettingsRemote>

    /**
     * Takes a code as input, so sendDeleteAccountCode is expected to run first.
     */
    fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse>

    fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse>

    fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse>

    fun isPaidServiceEnabled(): Single<Boolean>

    fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse>

}
