package tj.somon.somontj.ui.advertdetailredesign.model

/**
 * A seller badge, by its name in the response.
 */
enum class Badge(val type: String) {
    DEALER("dealer"),
    VERIFY("verify"),
    E_MONGOLIA("e_mongolia"),
    SHOP("shop"),
    UNKNOWN("");

    companion object {
        fun getBadgeByType(type: String): Badge = entries.find { it.type == type.lowercase() } ?: UNKNOWN
    }
}
