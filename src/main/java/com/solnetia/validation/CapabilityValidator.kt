package com.solnetia.validation

import com.solnetia.common.TokenStatus
import com.solnetia.scheduling.Scheduler
import com.solnetia.sdk.SolnetiaSDK

/**
 * Tells whether the token is valid and has the scope of a feature. Until the token check has
 * finished, validate waits for it.
 */
internal class CapabilityValidator {
    private var pending: Runnable? = null

    fun isInitialized(): Boolean = SolnetiaSDK.tokenStatus != TokenStatus.CHECKING

    fun isFeatureValid(feature: ValidationFeature): Boolean = isTokenValid() && isScopeAvailable(feature)

    /** onResult(tokenValid, scopeAvailable), once the token check has finished. */
    fun validate(feature: ValidationFeature, onResult: (Boolean, Boolean) -> Unit) {
        release()
        val check = object : Runnable {
            override fun run() {
                if (isInitialized()) {
                    pending = null
                    onResult(isTokenValid(), isScopeAvailable(feature))
                } else {
                    Scheduler.main.postDelayed(this, POLL_INTERVAL_MS)
                }
            }
        }
        pending = check
        Scheduler.main.post(check)
    }

    /** Drops a pending validation without calling it. */
    fun release() {
        pending?.let { Scheduler.main.removeCallbacks(it) }
        pending = null
    }

    private fun isTokenValid() = SolnetiaSDK.tokenStatus == TokenStatus.SUCCESS

    private fun isScopeAvailable(feature: ValidationFeature) =
        ServiceLocator.get(com.solnetia.userinfo.Repositories.USER_INFO)?.scopes()?.contains(feature.scope) == true

    private companion object {
        const val POLL_INTERVAL_MS = 200L
    }
}
