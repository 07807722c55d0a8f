package tj.somon.somontj.push

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Routes a clicked push target to the screens to open; a screen opened after the splash restart
 * pops the pending [PushType] it should continue to.
 */
interface PushProcessor {
    fun processPushNotification(
        target: String,
        label: String,
        lifecycleScope: LifecycleCoroutineScope,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    )

    fun popPushProxyType(): PushType

    fun isContainProxyType(proxyType: PushType): Boolean
}
