/*
 * Survey calls whose URLs the caller supplies: a GET loads a SurveyResponse, and a POST sends a
 * list of SurveyRequest and reads back a SurveyStepResponse.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.data.server.response.SurveyStepResponse

interface SurveyApiService {

    @GET
    fun getSurveyStep(@Url path: String): Single<SurveyResponse>

    @POST
    fun saveSurveys(@Url path: String, @Body body: List<SurveyRequest>): Single<SurveyStepResponse>

}
