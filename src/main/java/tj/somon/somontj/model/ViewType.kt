/*
 * Lists the display modes, read from JSON through the serialized names or from plain strings
 * through the lookups below.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

enum class ViewType(val value: String) {
    @SerializedName("line")
    LINE("line"),

    @SerializedName("card")
    CARD("card"),

    @SerializedName("map")
    MAP("map"),

    UNDEFINED("")

    ;

    companion object {

        fun from(input: String?): ViewType {
            return values().firstOrNull { it.value == input } ?: UNDEFINED
        }

        /**
         * Unlike from, a null or unmatched input returns the caller's default instead of
         * UNDEFINED.
         */
        fun fromOrDefault(input: String?, default: ViewType): ViewType {
            return values().firstOrNull { it.value == input } ?: default
        }
    }
}
