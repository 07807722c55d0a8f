/*
 * Requests a country verification session, either as a deprecated RxJava Single or by a suspend
 * call on the same path.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import retrofit2.http.GET
import tj.somon.somontj.retrofit.response.DocsVerificationResponse

interface GlobalApiService {

    @GET("profile/country-verification/session/")
    @Deprecated("")
    fun passVerification(): Single<DocsVerificationResponse>

    @GET("profile/country-verification/session/")
    suspend fun passVerificationAsync(): DocsVerificationResponse

}
