/*
 * Main screen endpoints: a deprecated index call, plus suspend calls for the home page and three
 * recommendation feeds that all parse into RecommendationAdsRemote.
 */
package tj.somon.somontj.retrofit

import com.aldenex.core.retrofit2.SpecialRetrofitMap
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.model.data.server.response.MainScreenInfoRemote

interface MainScreenApiService {
    @Deprecated("")
    @GET("items/index/")
    fun getMainScreenInfo(): Single<MainScreenInfoRemote>

    @GET("v2/apps/adverts/index/")
    suspend fun mainPage(): HomePageRemote

    @GET("v2/apps/adverts/index/recommendation/")
    suspend fun recommendations(
        @QueryMap map: SpecialRetrofitMap
    ): HomeItemRemote.RecommendationAdsRemote

    /**
     * The caller supplies the full URL at run time, so this feed has no fixed path; the query map
     * is appended to that URL.
     */
    @GET
    suspend fun galleryRecommendations(
        @Url url: String,
        @QueryMap map: SpecialRetrofitMap
    ): HomeItemRemote.RecommendationAdsRemote

    @GET("v2/apps/users/recommendation/")
    suspend fun userRecommendations(
        @QueryMap map: SpecialRetrofitMap
    ): HomeItemRemote.RecommendationAdsRemote
}
