/*
 * Switches background API data collection between a repeating service session, whose service id is
 * the manifest license key, and the default session, whose service id comes from saved boot
 * params. Shared coroutine scope and job handles live in the companion, and each switch cancels
 * the pending jobs first. Both paths end in switchToNewApiSvcId, which needs saved boot params,
 * stops any running API collection, and unless the id is bound to VIDEO or AUDIO, rebinds it as
 * API and starts a new VigoSession. Boot params must therefore be saved before any switch does
 * anything.
 */
package vigo.sdk

import android.content.Context

import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import vigo.sdk.content.ServiceToContentTypeBinding
import vigo.sdk.transporttest.TransportTestServiceConfigRepository

/**
* Helper class that implement background client data collection switchers: API and SINGLE.
*
*/
class SessionSwitcher {

    companion object {

        /**
         * SupervisorJob keeps one failed launch from cancelling the scope and its other
         * coroutines.
         */
        private val sessionSwitcherScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        private var switchToServiceSessionJob: Job? = null
        private var switchToSingleSessionJob: Job? = null

        /**
         * Lazy, so the config context is read on first use and must be set before the first
         * service switch.
         */
        private val licenseKeyProvider by lazy {  LicenseKeyProvider(config::context.get().applicationContext) }

        /**
         * Without a license key nothing is switched and no repeat is scheduled; with a key, the
         * coroutine waits and then calls this method again, replacing the job handle, so the cycle
         * repeats until cancelled.
         */
        fun switchToServiceSession(ctx: Context) {
            Log.d("Service session start.")
            switchToSingleSessionJob?.cancel()

            switchToServiceSessionJob = sessionSwitcherScope.launch {
                runCatching {
                    val key = licenseKeyProvider.getLicenseKey()

                    key?.let {
                        // This launches its own coroutine and returns at once, so the config
                        // lookup and delay run alongside the actual switch.
                        switchToNewApiSvcId(ctx, it)
                        val cfg = TransportTestServiceConfigRepository.getLatestConfig()

                        // The fallback 60 * 60 * 1000 equals 3,600,000 ms, which is one hour.
                        val delay = cfg?.session_inactive_lifetime ?: (60 * 60 * 1000L)
                        Log.d("Service session: delay: $delay start.")
                        delay(delay)
                        switchToServiceSession(ctx)
                    }
                }.onFailure { if (it !is CancellationException) Log.d("Service session failed: $it") }
            }
        }

        /**
         * Cancels both jobs right away, then switches back to the saved boot service id; with
         * nothing saved, it only cancels.
         */
        fun switchToDefaultSession(ctx: Context) {
            runCatching {
                switchToServiceSessionJob?.cancel()
                switchToSingleSessionJob?.cancel()

                val savedBootParams = BootParamsStorage(config::storage.get().sharedPreferences).getSavedBootParams()
                savedBootParams?.let {
                    switchToNewApiSvcId(ctx, it.svcid)
                }
            }.onFailure { Log.d("Default session switch failed: $it") }
        }

        /**
         * Only stops things: pending switch jobs are cancelled and API collection is turned off,
         * with no new session started.
         */
        fun closeSession() {
            runCatching {
                Log.d("Background close session")
                switchToServiceSessionJob?.cancel()
                switchToSingleSessionJob?.cancel()
                @Suppress("SENSELESS_COMPARISON")
                if (VigoSession.apiSession != null && VigoSession.apiSession.apiExecutor != null) {
                    VigoSession.apiSession.collectApiChangesOFF(true)
                }
            }.onFailure { Log.d("Background close session failed: $it") }
        }

        private fun switchToNewApiSvcId(ctx: Context, apiSvcId: String) {
            Log.d("Service session start: $apiSvcId")
            sessionSwitcherScope.launch {
                runCatching {
                    // With no saved params, the current session is left running untouched.
                    val savedBootParams = BootParamsStorage(config::storage.get().sharedPreferences).getSavedBootParams() ?: return@launch

                    @Suppress("SENSELESS_COMPARISON")
                    if (VigoSession.apiSession != null && VigoSession.apiSession.apiExecutor != null) {
                        Log.d("switchToNewApiSvcId from Background closeSession")
                        VigoSession.apiSession.collectApiChangesOFF(true)
                    }

                    val type = config::svcidContentTypes.get().determineType(apiSvcId)
                    // This check runs after the old collection was stopped, so a VIDEO or AUDIO id
                    // leaves no API session running.
                    if (type == SessionContentType.VIDEO
                        || type == SessionContentType.AUDIO)
                        return@launch

                    val session = VigoSession(apiSvcId, savedBootParams.customFields)
                    val binding = ServiceToContentTypeBinding()
                    binding.register(apiSvcId, SessionContentType.API)
                    // Replaces the whole binding with one that maps only this id to API, so a
                    // later boot-params save records just this entry.
                    config::svcidContentTypes.set(binding)

                    VigoSession.init(ctx, savedBootParams.cid, apiSvcId, config::addStars.get(), false)
                    session.collectApiChangesON()
                }.onFailure { Log.d("Service session start failed: $it") }
            }
        }
    }
}
