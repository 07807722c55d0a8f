package tj.somon.somontj.ui.personal.deactivateadvert.repository

import io.reactivex.Single
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.data.server.response.SurveyStepResponse

/**
 * Survey steps addressed by their server path: load one, and save its answers to learn the next.
 */
interface SurveyRepository {
    fun getSurvey(path: String): Single<SurveyResponse>

    fun saveSurveys(path: String, body: List<SurveyRequest>): Single<SurveyStepResponse>
}
