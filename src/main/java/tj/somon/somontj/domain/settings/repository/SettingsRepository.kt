/*
 * Declares the data source for app settings (ApiSetting), user settings, the user's logo, manager
 * phone verification and account deletion. Most calls return RxJava Singles. Settings and user
 * settings also have suspend variants, and their Single forms are marked deprecated.
 */
package tj.somon.somontj.domain.settings.repository

import io.reactivex.Single
import java.io.File
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

interface SettingsRepository {

    @Deprecated("Use getSettings() instead")
    fun settings(skipCache: Boolean = false): Single<ApiSetting>
    /**
     * This suspend form has no default for skipCache, and SettingsInteractor calls it up to three
     * times per request.
     */
    suspend fun getSettings(skipCache: Boolean): ApiSetting
    fun settingsByUrl(baseUrl: String): Single<ApiSetting>
    suspend fun apiSettings(skipCache: Boolean = false): ApiSetting

    /**
     * The image may be omitted to save the settings alone.
     */
    fun saveSettings(settings: UserSettings, image: File? = null): Single<UserSettings>
    fun sendDeleteAccountCode(): Single<String>
    fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse>
    fun isPaidServiceEnabled(): Single<Boolean>
    fun getCode(phone: String): Single<ManagerPhoneResponse>
    fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse>
    fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse>
    fun updateLogo(image: File): Single<UserSettings>
    fun deleteLogo(): Single<UserSettings>
    @Deprecated("Use userSettings(skipCache) instead")
    fun userSettings(): Single<UserSettings>
    /**
     * This replaces the deprecated no-argument form and adds the skipCache choice.
     */
    suspend fun userSettings(skipCache: Boolean): UserSettings
    fun getConfirmCode(phone: String): Single<ManagerPhoneResponse>
}
