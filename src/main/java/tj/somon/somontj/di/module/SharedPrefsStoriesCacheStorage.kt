/*
 * Keeps a single stories response in SharedPreferences as its JSON text and a millisecond
 * timestamp. saveCache and clear each write or remove both keys in one edit.
 */
package tj.somon.somontj.di.module

import android.content.SharedPreferences
import androidx.core.content.edit
import com.syverix.stories.data.storage.StoriesCacheStorage

class SharedPrefsStoriesCacheStorage(
    private val prefs: SharedPreferences
) : StoriesCacheStorage {

    override fun saveCache(responseJson: String, timestampMs: Long) {
        // The edit block applies both values together, so readers never see a new JSON paired with
        // an old timestamp.
        prefs.edit {
            putString(KEY_RESPONSE_JSON, responseJson)
            putLong(KEY_TIMESTAMP_MS, timestampMs)
        }
    }

    override fun getCachedJson(): String? = prefs.getString(KEY_RESPONSE_JSON, null)

    override fun getCacheTimestampMs(): Long? {
        // contains separates "never saved" (null) from a stored 0, which getLong alone would blur.
        return if (prefs.contains(KEY_TIMESTAMP_MS)) {
            prefs.getLong(KEY_TIMESTAMP_MS, 0L)
        } else {
            null
        }
    }

    override fun clear() {
        prefs.edit {
            remove(KEY_RESPONSE_JSON)
            remove(KEY_TIMESTAMP_MS)
        }
    }

    companion object {
        private const val KEY_RESPONSE_JSON = "response_json"
        private const val KEY_TIMESTAMP_MS = "timestamp_ms"
    }
}
