/*
 * Reports InnerEvent instances to the backend through ApiService, but only when the loaded
 * settings have isSendRecommendationEvent equal to true; a null or false flag completes with no
 * request.
 */
package tj.somon.somontj.statistic

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.LogEvent

@Singleton
class InnerAnalytics @Inject constructor(
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.INNER

    override fun canLog(event: Event): Boolean {
        return event is Event.InnerEvent
    }

    override fun logEvent(event: Event) {
        settingsRepository.settings()
            .flatMapCompletable { settings ->
                if (settings.isSendRecommendationEvent == true) {
                    // Only the event name and the advert_id param as a string are sent; without
                    // advert_id that field is null.
                    apiService.logEvent(LogEvent(event.eventName, event.param["advert_id"]?.toString()))
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
            )
    }
}
