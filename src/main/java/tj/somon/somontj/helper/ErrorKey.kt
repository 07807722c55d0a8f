/*
 * Maps a raw key string to its enum constant, falling back to UNKNOWN when no constant's key
 * matches exactly.
 */
package tj.somon.somontj.helper

enum class ErrorKey(private val key: String) {
    UNKNOWN("unknown"),
    TRANSACTION("transaction"),
    CODE("code"),
    PHONE("phone");

    companion object {

        fun valueByKey(key: String): ErrorKey = values().firstOrNull { it.key == key } ?: UNKNOWN
    }
}
