package tj.somon.somontj.model.repository

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.Claim
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.ClaimRequest

class ClaimRepository @Inject constructor(
    private val apiService: ApiService
) {

    fun getClaimsRx(): Single<List<Claim>> =
        apiService.getClaimsRx()
            .map { list -> list.map { it.toDomain() } }

    fun sendClaimRx(adId: Int, reason: String, claim: Claim): Single<BaseResponse> {
        // Only the claim's slug goes to the server with the free-text reason; no other Claim field
        // is sent.
        return apiService.sendClaimRx(adId, ClaimRequest(reason, claim.slug))
            .map { it.toDomain() }
    }
    
    suspend fun getClaims(): List<Claim> {
        return apiService.getClaims().map { it.toDomain() }
    }
    
    suspend fun sendClaim(adId: Int, reason: String, claim: Claim): BaseResponse {
        return apiService.sendClaim(adId, ClaimRequest(reason, claim.slug)).toDomain()
    }

}
