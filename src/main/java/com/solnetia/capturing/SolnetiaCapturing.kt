/*
 * Holds process-wide capture settings and device capability flags, and rebuilds a pending session
 * from the capture session store and preview bitmap cache.
 */
package com.solnetia.capturing

import com.solnetia.b1.CaptureSessionStore
import com.solnetia.b1.PreviewBitmapCache

object SolnetiaCapturing {
    /**
     * Java-visible alias for isCacheEnabled.
     */
    var cacheSession: Boolean
        @JvmStatic get() = isCacheEnabled
        @JvmStatic set(value) {
            isCacheEnabled = value
        }

    @JvmStatic
    @Volatile
    var modelAccess: ModelAccessType =
        ModelAccessType.PUBLIC

    @JvmStatic
    val session: SolnetiaCapturingSession?
        get() {
            // Each read builds new store and cache instances and uses only the first stored id.
            val captureStore = CaptureSessionStore()
            val id = captureStore.sessionIds().firstOrNull()
                ?: return null
            val preview = PreviewBitmapCache().load(id)
            // A missing preview clears the whole store and returns null, so a returned session
            // always carries its preview.
            if (preview == null) {
                captureStore.clear()
                return null
            }
            return SolnetiaCapturingSession(
                id = id,
                preview = preview,
            )
        }

    @JvmStatic
    fun clearSessionCaches() {
        CaptureSessionStore().clear()
        PreviewBitmapCache().clear()
    }

    @JvmStatic
    @Volatile
    var hasEnoughMemory = false
        internal set

    @JvmStatic
    @Volatile
    var hasRequiredSensors = false
        /**
         * Set only inside the module; SolnetiaCapturingView reads it first to choose the NO_SENSOR
         * status.
         */
        internal set

    internal var isCacheEnabled = false
}
