/*
 * Reads notification fields out of a push data map, preferring notification-block values when they
 * are present.
 */
package tj.somon.somontj.cloudMessaging

import com.google.gson.Gson

import tj.somon.somontj.AppActivity

object PushPayloadParser {

    /**
     * A "target" key wins even when its value is empty. Otherwise the "payload" JSON's target is
     * used, and bad JSON, a missing payload or a null target all give an empty string.
     */
    fun extractTarget(data: Map<String, String>): String =
        if (data.containsKey("target")) {
            data["target"].orEmpty()
        } else {
            runCatching { Gson().fromJson(data["payload"], AppActivity.Companion.MindboxPayload::class.java)?.target }
                .getOrNull()
                .orEmpty()
        }

    fun resolveTitle(notificationTitle: String?, data: Map<String, String>): String? =
        notificationTitle ?: data["title"]

    /**
     * Falls back to "message" before "text".
     */
    fun resolveBody(notificationBody: String?, data: Map<String, String>): String? =
        notificationBody ?: (data["message"] ?: data["text"])

    fun resolveIcon(notificationIcon: String?, data: Map<String, String>): String? =
        notificationIcon ?: data["icon"]
}
