package tj.somon.somontj.domain.settings.repository

import android.content.Context

import io.reactivex.Single

import javax.inject.Inject

import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.AppSettings

class RemoteSettingsRepository @Inject constructor(
    private val apiService: ApiService,
    private val context: Context
) : SettingsRepository {

    override fun settings(): Single<ApiSetting> = apiService.apiSettingsRx

    /**
     * The flag is read when this method is called, not on subscribe, because Single.just takes an
     * already computed value.
     */
    override fun isPaidServiceEnabled(): Single<Boolean> =
        Single.just(AppSettings.isPaidServiceEnabled(context))

    override fun userSettings(): Single<UserSettings> = apiService.userSettings()
}
