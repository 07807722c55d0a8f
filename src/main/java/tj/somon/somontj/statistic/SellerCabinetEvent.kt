/*
 * Event variant that shapes its parameters separately for each destination. PostHog gets the
 * Yandex parameter map plus extra flat entries, and Firebase gets a Bundle of strings in which one
 * nested map is flattened into top-level keys.
 */
package tj.somon.somontj.statistic

import android.os.Bundle

class SellerCabinetEvent(
    eventName: String,
    param: Map<String, Any>,
    private val postHogFlatParams: Map<String, Any> = emptyMap()
) : Event(eventName, param) {

    override fun postHogParamsBuilder(): Map<String, Any> {
        // The flat entries are added last, so on a shared key they replace the Yandex value.
        return if (postHogFlatParams.isEmpty()) yandexParamsBuilder() else yandexParamsBuilder() + postHogFlatParams
    }

    override fun firebaseParamsBuilder(): Bundle {
        return Bundle().apply {
            param.forEach { entry ->
                val (key, value) = entry
                if (key == "event_parametres" && value is Map<*, *>) {
                    value.forEach { nested ->
                        putString(nested.key.toString(), nested.value.toFirebaseString())
                    }
                } else {
                    putString(key, value.toFirebaseString())
                }
            }
        }
    }

    /**
     * Nulls become empty strings, and longer values are cut to their first 100 characters.
     */
    private fun Any?.toFirebaseString(): String = this?.toString().orEmpty().take(100)
}
