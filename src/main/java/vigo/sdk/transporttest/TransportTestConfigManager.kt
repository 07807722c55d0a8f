/*
 * Fetches transport test configs from the exit node, caches them with a time-to-live and keeps
 * them fresh by rescheduling itself. There are two kinds: a per-service config keyed by svcid and,
 * when enabled, a service-wide config keyed by the license key. asyncTransportTestConfigUpdate
 * launches work on configLoaderScope, gathers network facts, then starts launchConfigLoader and
 * possibly launchServiceConfigLoader. Both loaders call loadTransportTestConfig and
 * parseConfigFromJson, write raw JSON, load time and TTL through the one shared getTtlStorage
 * instance, and register the result in the repositories. After a failure a loader waits
 * updateTimeoutOnFailTimeoutMills and tries again; after a success it waits the config's ttl and
 * reloads.
 */
package vigo.sdk.transporttest

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.TelephonyManager

import com.velvinex.domain.ExternalErrorLogger
import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.VigoDnsResolver
import com.velvinex.transporttest.VigoTransportTest
import com.velvinex.transporttest.VigoTransportTestConfigParser
import com.velvinex.transporttest.models.VigoTransportTestConfig

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

import vigo.sdk.LicenseKeyProvider
import vigo.sdk.Storage
import vigo.sdk.Vigo
import vigo.sdk.VigoSenderManager
import vigo.sdk.config
import vigo.sdk.configs.ServiceConfig
import vigo.sdk.utils.Sender
import vigo.sdk.utils.SenderType

object TransportTestConfigManager {

    /**
     * Every loader coroutine started by asyncTransportTestConfigUpdate runs in this scope on the
     * IO dispatcher.
     */
    val configLoaderScope = CoroutineScope(Dispatchers.IO)
    /**
     * Created on the first getTtlStorage call and reused after that.
     */
    var storage: VigoTransportTestConfigTtlStorage? = null
    /**
     * Holds only the job from the most recent update call; each call overwrites it.
     */
    var transportTestUpdaterJob: Job? = null
    /**
     * Wait before a retry after a failed load: 60 * 1000 = 60000 ms, one minute.
     */
    var updateTimeoutOnFailTimeoutMills: Long = 60 * 1000

    /**
     * Built on first access; requireNonNull throws NullPointerException if the application context
     * is null at that moment.
     */
    internal val licenseKeyProvider by lazy {
        LicenseKeyProvider(Objects.requireNonNull(config.context.applicationContext))
    }

    fun start(
        ctx: Context?,
        svcid: String,
        contentType: SessionContentType,
        cidProvider: () -> String,
        isBackgroundMode: Boolean
    ) {
        // A null context does nothing, and an update starts only when no config is cached for
        // svcid. Once a config is loaded, repeated starts do not refetch and the TTL reload chain
        // keeps it current.
        if (ctx != null) {
            if (TransportTestConfigsRepository.getConfigForSvcId(svcid) == null) {
                asyncTransportTestConfigUpdate(ctx, svcid, contentType, cidProvider, isBackgroundMode)
            }
        }
    }

    fun asyncTransportTestConfigUpdate(
        ctx: Context,
        svcid: String,
        contentType: SessionContentType,
        cidProvider: () -> String,
        isBackgroundMode: Boolean
    ) {
        Log.d("TransportTestConfigManager", "Updating transport test config")
        // The event receivers are set before the coroutine launches, so every load started below
        // reports through them.
        VigoTransportTest.transportTestEventReceiver = config.getTransportTestEventReceiver()
        VigoDnsResolver.transportTestEventReceiver = config.getTransportTestEventReceiver()
        // launch returns at once, so callers never block on network work.
        transportTestUpdaterJob = configLoaderScope.launch {
            if (!isActive) {
                return@launch
            }
            // Creates a default sender manager only when none exists, because
            // loadTransportTestConfig sends through config.senderManager.sender.
            if (config.senderManager == null) {
                config.senderManager = VigoSenderManager(
                    senderType = SenderType.DEFAULT,
                    sender = Sender()
                )
            }
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
            // Roaming counts as false when there is no active network.
            val isRoaming = (cm as ConnectivityManager).activeNetworkInfo?.isRoaming == true
            val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val cellMccMnc = ConnectionUtils.getNetworkOperator() ?: ""
            val simMccMnc = ConnectionUtils.getSimOperator() ?: ""

            // This child launch is needed because launchConfigLoader suspends in coroutineScope
            // until its retry or reload chain ends. Without it, the service config loader below
            // would not start until that chain stopped.
            launch {
                launchConfigLoader(
                    ctx,
                    svcid,
                    contentType,
                    isRoaming,
                    cellMccMnc,
                    simMccMnc,
                    cidProvider,
                    isBackgroundMode
                )
            }

            // The service config loads only when the flag is on and a license key is available.
            if (config.IS_BANDWIDTH_TEST_SERVICE_ENABLED) {
                licenseKeyProvider.getLicenseKey()?.let {
                    launchServiceConfigLoader(
                        ctx,
                        it,
                        isRoaming,
                        cellMccMnc,
                        simMccMnc,
                        cidProvider,
                        isBackgroundMode
                    )
                }
            }
        }
    }

    suspend fun launchServiceConfigLoader(
        ctx: Context,
        licenseKey: String,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cidProvider: () -> String,
        isBackgroundMode: Boolean = false
    ) {
        // runCatching is inline, so the return inside it leaves the whole function once a stored
        // config parses. A null JSON, a failed parse or a JSONObject exception is swallowed, and
        // the code falls through to the network path.
        if (isBackgroundMode) {
            // In background mode the stored service config is used when it can be parsed
            runCatching {
                val json =
                    getTtlStorage(ctx).getServiceConfigJson()
                Log.d("Background mode config json: \n$json")
                if (json != null) {
                    parseConfigFromJson(JSONObject(json))?.let {
                        TransportTestServiceConfigRepository.updateConfig(it)
                        return
                    }
                }
                return@runCatching
            }
        }
        // A cached config is reused only when the repository has one and isServiceConfigTtlExpired
        // returns exactly false. Any other answer triggers a fetch that uses the license key as
        // the svcid.
        val parsedConfig: VigoTransportTestConfig? =
            if (TransportTestServiceConfigRepository.getLatestConfig() != null && getTtlStorage(ctx).isServiceConfigTtlExpired() == false) {
                TransportTestServiceConfigRepository.getLatestConfig()
            } else {
                loadTransportTestConfig(
                    licenseKey,
                    isRoaming,
                    cellMccMnc,
                    simMccMnc,
                    cidProvider.invoke()
                )?.let { obj ->
                    parseConfigFromJson(obj)?.let {
                        // Load time, TTL and raw JSON are saved so later TTL checks and
                        // background-mode starts can use them. The config is also registered under
                        // the license key as API content.
                        getTtlStorage(ctx).saveServiceConfigLoadTime()
                        getTtlStorage(ctx).saveServiceConfigTtl(it.ttl)
                        getTtlStorage(ctx).saveServiceConfig(obj.toString())
                        TransportTestConfigsRepository.addConfigForSvcId(
                            licenseKey,
                            SessionContentType.API,
                            it, true
                        )
                        it
                    }
                }
            }
        // The record is written even when parsedConfig is null.
        UiLogger.addRecord("New Service Config loaded ($licenseKey)", parsedConfig.toString())
        if (parsedConfig == null) {
            // Retry after a pause when no config could be loaded
            coroutineScope {
                launch {
                    delay(updateTimeoutOnFailTimeoutMills)
                    launchServiceConfigLoader(
                        ctx,
                        licenseKey,
                        isRoaming,
                        cellMccMnc,
                        simMccMnc,
                        cidProvider
                    )
                }
            }
        } else {
            TransportTestServiceConfigRepository.updateConfig(parsedConfig)
            // Reload once the config's TTL has passed; a TTL of 0 disables reloading
            coroutineScope {
                launch {
                    // delay takes milliseconds, so a ttl of 3600000 reloads after one hour. On
                    // that reload, a still-valid cached config is reused and a new reload is
                    // scheduled.
                    if (parsedConfig.ttl == 0L) {
                        return@launch
                    }
                    delay(parsedConfig.ttl)
                    launchServiceConfigLoader(
                        ctx,
                        licenseKey,
                        isRoaming,
                        cellMccMnc,
                        simMccMnc,
                        cidProvider
                    )
                }
            }
        }
    }

    suspend fun launchConfigLoader(
        ctx: Context,
        svcid: String,
        contentType: SessionContentType,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cidProvider: () -> String,
        isBackgroundMode: Boolean
    ) {
        // A fetch happens only when no config exists for svcid or its TTL has expired. Otherwise
        // the function returns without scheduling another reload.
        if (TransportTestConfigsRepository.getConfigForSvcId(svcid) == null
            || getTtlStorage(ctx).isConfigTtlExpired(svcid)
        ) {
            val json = loadTransportTestConfig(
                svcid,
                isRoaming,
                cellMccMnc,
                simMccMnc,
                cidProvider()
            )
            UiLogger.addRecord("Raw config response ($svcid)", "$json")
            // parsedConfig is null when the body was not JSON or the parser threw, and both cases
            // take the retry branch.
            val parsedConfig = json?.let { parseConfigFromJson(it) }
            if (parsedConfig == null) {
                // Retry after a pause when no config could be loaded
                coroutineScope {
                    launch {
                        delay(updateTimeoutOnFailTimeoutMills)
                        launchConfigLoader(
                            ctx,
                            svcid,
                            contentType,
                            isRoaming,
                            cellMccMnc,
                            simMccMnc,
                            cidProvider,
                            isBackgroundMode
                        )
                    }
                }
            } else {
                Log.d("Save default config: $json")
                // The raw JSON is stored before the config is registered, and its load time and
                // TTL are stored right after.
                getTtlStorage(ctx).saveDefaultConfig(svcid, json.toString())
                TransportTestConfigsRepository.addConfigForSvcId(
                    svcid,
                    contentType,
                    parsedConfig, isBackgroundMode
                )
                UiLogger.addRecord("New Default Config loaded ($svcid)", parsedConfig.toString())
                getTtlStorage(ctx).saveDefaultConfigLoadTime(svcid)
                getTtlStorage(ctx).saveDefaultConfigTtl(svcid, parsedConfig.ttl)
                // Reload once the config's TTL has passed; a TTL of 0 disables reloading
                coroutineScope {
                    launch {
                        // A ttl of 0 ends the reload chain for this svcid.
                        if (parsedConfig.ttl == 0L) {
                            return@launch
                        }
                        delay(parsedConfig.ttl)
                        launchConfigLoader(
                            ctx,
                            svcid,
                            contentType,
                            isRoaming,
                            cellMccMnc,
                            simMccMnc,
                            cidProvider,
                            isBackgroundMode
                        )
                    }
                }
            }
        }
    }

    fun loadTransportTestConfig(
        svcid: String,
        isRoaming: Boolean,
        cellMccMnc: String,
        simMccMnc: String,
        cid: String
    ): JSONObject? {
        // eid is the MD5 of ANDROID_ID when a context is available, and an empty string otherwise.
        val eid = config.context?.let {
            Vigo.md5(
                Settings.Secure.getString(
                    it.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        } ?: ""
        // For example, isRoaming false with an empty cellMccMnc adds
        // "&is_roaming=0&cell_mcc_mnc=-1" to the query.
        val result = config.senderManager.sender.executeGet(
            ServiceConfig.getExitNode() +
                    "/uxzoom/1/service/transport?v=3" +
                    "&svcid=$svcid" +
                    "&cid=$cid" +
                    "&eid=$eid" +
                    "&is_roaming=" + (if (isRoaming) 1 else 0) +
                    "&cell_mcc_mnc=" + cellMccMnc.ifEmpty { "-1" } +
                    "&sim_mcc_mnc=" + simMccMnc.ifEmpty { "-1" }, emptyMap()
        ).let {
            // Only a body that cannot be read as JSON is caught here; it is logged and becomes
            // null, so callers treat it as a failed load.
            runCatching {
                it.bodyAsJson
            }.getOrElse {
                ExternalErrorLogger.logError(it)
                Log.d("TransportTestConfigManager", "Error parsing Transport Test Config: ", it)
                null
            }
        }
        return result
    }

    /**
     * The storage is built from Storage(ctx).sharedPreferences on the first call and cached in
     * storage, so ctx arguments on later calls are ignored.
     */
    fun getTtlStorage(ctx: Context): VigoTransportTestConfigTtlStorage {
        var ttlStorage = storage
        if (ttlStorage == null) {
            ttlStorage = VigoTransportTestConfigTtlStorage(
                Objects.requireNonNull(
                    Storage(ctx).sharedPreferences
                ) as SharedPreferences
            )
            storage = ttlStorage
        }
        return ttlStorage
    }

    /**
     * Parser exceptions are logged and turned into null rather than thrown, and every caller
     * treats null as a failed load.
     */
    fun parseConfigFromJson(json: JSONObject): VigoTransportTestConfig? {
        Log.d("TransportTestConfigManager", "Raw config:\n $json")
        return runCatching {
            VigoTransportTestConfigParser.parseTransportTestJson(json)
        }.onSuccess {
            Log.d("TransportTestConfigManager", "Parsed config:\n $it")
        }.onFailure {
            Log.d("TransportTestConfigManager", "Config parsing error: ${it.message}")
        }.getOrNull()
    }
}
