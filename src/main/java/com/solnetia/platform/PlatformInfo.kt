package com.solnetia.platform

import com.solnetia.common.TokenStatus
import com.solnetia.common.data.token.network.VerifyTokenResponse
import com.solnetia.core.AuthorizationRepository
import com.solnetia.core.SolnetiaNetworkModule
import com.solnetia.core.SolnetiaUriHolder
import com.solnetia.scheduling.Scheduler

/**
 * Checks the access token with the service.
 */
internal class PlatformInfo {

    /**
     * Verifies the token in the background; the result (SUCCESS or ERROR) reaches onStatus on the
     * main thread. A verified token and its data are kept by AuthorizationRepository.
     */
    fun verifyToken(token: String, onStatus: (TokenStatus) -> Unit) {
        Scheduler.io.execute {
            val status = runCatching {
                val response = SolnetiaNetworkModule.get("${SolnetiaUriHolder.apiUrl}/auth/verify", token, VerifyTokenResponse::class.java)
                AuthorizationRepository.save(token, response.data)
            }.fold({ TokenStatus.SUCCESS }, { TokenStatus.ERROR })
            Scheduler.main.post { onStatus(status) }
        }
    }
}
