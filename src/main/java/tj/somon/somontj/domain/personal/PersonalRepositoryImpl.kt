package tj.somon.somontj.domain.personal

import com.syverix.network.api.StaticVersionApiService
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.retrofit.ApiService

class PersonalRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val staticVersionApiService: StaticVersionApiService
) : PersonalRepository {

    /**
     * Passes the service's Single straight through, so subscription and threading are decided by
     * whoever subscribes.
     */
    override fun countsByStatusRx(): Single<Map<String, Int>> = apiService.countsByStatusRx()

    /**
     * Always asks for the "light" mode of the list. aCount is sent as c, and the reply is mapped to
     * MyAds.
     */
    override suspend fun myAdvertises(aPageSize: Int, aPage: Int, aStatus: Int?, aCount: Int?) =
        apiService.myAdvertises(
            aPageSize = aPageSize,
            aPage = aPage,
            aStatus = aStatus,
            aMode = "light",
            aCount = aCount
        ).toDomain()

    /**
     * Income alone is fetched from staticVersionApiService; every other call goes to apiService.
     */
    override suspend fun income() = staticVersionApiService.income().toDomain()

    @Deprecated(
        message = "This shouldn't be used anymore. NGDL-8370 API v1.17.0",
        replaceWith = ReplaceWith("getElementById()")
    )
    /**
     * Returns the service's ResponseBody without parsing it.
     */
    override suspend fun getMyAdvert(advertId: Int) = apiService.getMyAdvert(advertId)
}
