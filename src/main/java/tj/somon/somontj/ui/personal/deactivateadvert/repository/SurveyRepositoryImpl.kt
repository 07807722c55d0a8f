/*
 * Loads and saves survey steps through SurveyApiService. Each network call is subscribed on the io
 * scheduler and delivers its result on the ui scheduler from SchedulersProvider.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.repository

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.data.server.response.SurveyStepResponse
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.SurveyApiService

class SurveyRepositoryImpl @Inject constructor(
    private val apiService: SurveyApiService,
    private val schedulers: SchedulersProvider,
) : SurveyRepository {

    /**
     * Sends the whole list of answers in one request to the given path. Any error reaches the
     * subscriber on the ui scheduler.
     */
    override fun saveSurveys(path: String, body: List<SurveyRequest>): Single<SurveyStepResponse> {
        return apiService.saveSurveys(path, body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Delegates to getSurveyStep using the same scheduler pairing as saveSurveys.
     */
    override fun getSurvey(path: String): Single<SurveyResponse> {
        return apiService.getSurveyStep(path)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

}
