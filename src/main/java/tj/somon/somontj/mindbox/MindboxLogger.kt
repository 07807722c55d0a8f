/*
 * Sends Mindbox SDK messages to Timber under the fixed tag "MindboxSDK" and prefixes each with an
 * upper-case label for its event kind. Init errors are logged at error level and everything else
 * at info level.
 */
package tj.somon.somontj.mindbox

import timber.log.Timber

object MindboxLogger {
    
    fun logInit(message: String) {
        Timber.tag("MindboxSDK").i("INIT: $message")
    }
    
    /**
     * The stack trace is attached only when a throwable is passed.
     */
    fun logInitError(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Timber.tag("MindboxSDK").e(throwable, "INIT_ERROR: $message")
        } else {
            Timber.tag("MindboxSDK").e("INIT_ERROR: $message")
        }
    }
    
    fun logPushProcessed(message: String) {
        Timber.tag("MindboxSDK").i("PUSH_PROCESSED: $message")
    }
    
    fun logDeviceUuid(uuid: String) {
        Timber.tag("MindboxSDK").i("DEVICE_UUID: $uuid")
    }
    
    fun logConfiguration(configuration: String) {
        Timber.tag("MindboxSDK").i("CONFIGURATION: $configuration")
    }
}
