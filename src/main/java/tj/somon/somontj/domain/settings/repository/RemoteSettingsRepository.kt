package tj.somon.somontj.domain.settings.repository

import android.content.Context

import io.reactivex.Single

import javax.inject.Inject

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.AppSettings

/**
 * The first, three-call settings source. Nothing injects it any more: the app binds
 * [SettingsRepository] to SettingsRepositoryImpl and the remote part to
 * remote.RemoteSettingsRepositoryImpl. Kept as a plain class with the same three calls.
 */
@Deprecated("Use SettingsRepository")
class RemoteSettingsRepository @Inject constructor(
    private val apiService: ApiService,
    @Suppress("unused") private val context: Context
) {

    @Suppress("DEPRECATION")
    fun settings(): Single<ApiSetting> = apiService.getApiSettings()

    /**
     * The flag is read when this method is called, not on subscribe, because Single.just takes an
     * already computed value.
     */
    fun isPaidServiceEnabled(): Single<Boolean> =
        Single.just(AppSettings.isPaidServiceEnabled())

    @Suppress("DEPRECATION")
    fun userSettings(): Single<UserSettings> = apiService.userSettings().map { it.toDomain() }
}
