// Stand-in for the Mindbox SDK (not served here): there is no Mindbox service, so operations, clicks and push tokens
// go nowhere, and the SDK takes over no push (handleRemoteMessage answers false, so the app shows its own).
package cloud.mindbox.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

object Mindbox {

    fun onPushClicked(context: Context, intent: Intent): Boolean = false

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: String) {}

    fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) {}

    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
        smallIconId: Int,
        activity: Class<out Activity>,
        channelDescription: String? = null,
        activities: Map<String, Class<out Activity>>? = null,
    ): Boolean = false
}

/** A push provider the SDK can hand tokens to. */
interface MindboxPushService

/** Marks the intent a push opens with the push's id, for the click report. */
fun Intent.putMindboxPushExtras(uniqueKey: String): Intent = putExtra("mindbox_push_unique_key", uniqueKey)
