/*
 * Initializes the SDK once per process and publishes the token's verification status to one
 * listener and one callback. init rejects non-Application contexts and blank tokens, sets up the
 * shared components, records free space and sensor support for capturing, registers a notification
 * channel, then starts token verification with TokenStatusForwarder as the result handler.
 * tokenStatus starts as CHECKING, and a listener or callback registered after a result has arrived
 * is called with that result at once.
 */
package com.solnetia.sdk

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs

import com.zenvevel.nativeframework.callbacks.Callbacks
import com.solnetia.capturing.SolnetiaCapturing
import com.solnetia.common.TokenStatus
import com.solnetia.common.util.exception.SolnetiaEmptyTokenException
import com.solnetia.common.util.exception.SolnetiaWrongContextException
import com.solnetia.core.AuthorizationRepository
import com.solnetia.core.SolnetiaNetworkModule
import com.solnetia.core.SolnetiaUriHolder
import com.solnetia.platform.ContextHolder
import com.solnetia.platform.PlatformInfo
import com.solnetia.repository.Repositories
import com.solnetia.scheduling.Scheduler
import com.solnetia.sensors.SensorChecker

import java.util.concurrent.atomic.AtomicBoolean

object SolnetiaSDK {

    /**
     * Backing store for onTokenStatusChangedCallback; Volatile so reads on other threads see the
     * latest write.
     */
    @Volatile
    private var onTokenStatusChangedCallbackField: ((TokenStatus) -> Unit)? = null

    @Volatile
    internal var tokenStatusChangedListener: OnTokenStatusChangedListener? = null
        /**
         * Replays a status that is already known (anything but CHECKING) to the new listener
         * before storing it; null just clears the field.
         */
        private set(value) {
            if (tokenStatus != TokenStatus.CHECKING) {
                value?.onChanged(tokenStatus)
            }
            field = value
        }

    /**
     * Provides the version name of the sdk
     *
     * @return string with SDK version
     */
    @JvmStatic
    fun getVersion(): String = "1.0.9 (0)"

    /**
     * Provides the access token for the server
     *
     * @param context application context - without it SDK will not initialize
     * @param token access token
     * @throws SolnetiaWrongContextException
     * @throws SolnetiaEmptyTokenException
     */

    @JvmStatic
    fun init(context: Context, token: String) {
        // getAndSet flips the flag atomically, so only the first call gets past this line and
        // every later call returns doing nothing.
        if (isInitialized.getAndSet(true)) return
        if (context !is Application) throw SolnetiaWrongContextException()
        if (token.isBlank()) throw SolnetiaEmptyTokenException()

        Repositories.init(context)
        ContextHolder.init(context)

        Callbacks.init()
        AuthorizationRepository.init(context)
        SolnetiaNetworkModule.init(context)
        SolnetiaUriHolder.init(context)

        Scheduler.init()

        val dataDirectory = Environment.getDataDirectory()
        val statFs = StatFs(dataDirectory.path)
        val blockSize = statFs.blockSizeLong
        val availableBlocks = statFs.availableBlocksLong
        // Free bytes on the data partition divided by 1,048,576; for example, 1,000,000 blocks of
        // 4096 bytes give 3906 MB, which passes the 3072 check.
        val availableSpaceInMb = availableBlocks * blockSize / (1024 * 1024)

        // Capturing needs at least 3 GB of free space
        SolnetiaCapturing.hasEnoughMemory = availableSpaceInMb >= 3072L

        SolnetiaCapturing.hasRequiredSensors = SensorChecker(context).checkSensors()

        // Notification channels exist only from API 26, so earlier versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "mertsysdk_notification_channel",
                "SolnetiaSDK upload notification channel",
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }

        PlatformInfo().verifyToken(token, TokenStatusForwarder)
    }

    private val isInitialized = AtomicBoolean(false)
    @JvmStatic @Volatile var tokenStatus = TokenStatus.CHECKING
        internal set

    @JvmStatic
    fun setOnTokenStatusChangedListener(listener: OnTokenStatusChangedListener) {
        tokenStatusChangedListener = listener
    }

    /**
     * Lambda counterpart of the listener, with the same rule of replaying a known status on
     * assignment.
     */
    var onTokenStatusChangedCallback: ((TokenStatus) -> Unit)?
        get() = onTokenStatusChangedCallbackField
        set(value) {
            if (tokenStatus != TokenStatus.CHECKING) {
                value?.invoke(tokenStatus)
            }
            onTokenStatusChangedCallbackField = value
        }
}
