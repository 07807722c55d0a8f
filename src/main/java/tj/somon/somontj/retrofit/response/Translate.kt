/*
 * A key and value pair read from JSON.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class Translate(@field:SerializedName(KEY) val key: String, @field:SerializedName(VALUE) val value: String) {

    /**
     * True only when key has zero characters; value is not checked.
     */
    val isOrigin: Boolean
        get() = key.length == 0

    /**
     * Holds the JSON key names used by the annotations above.
     */
    companion object {
        private const val KEY = "key"
        private const val VALUE = "value"
    }
}
