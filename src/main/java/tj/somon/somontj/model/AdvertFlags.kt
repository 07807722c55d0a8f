package tj.somon.somontj.model

/** Optional blocks the server turns on for an advert through its flags. */
enum class AdvertFlags(val key: String) {
    ASK_WIRE_ANALYTICS("ask_wire_analytics"),
    ASK_WIRE_SIMILAR_DEALS("ask_wire_similar_deals");

    fun isEnable(flags: List<String>?): Boolean = flags?.contains(key) == true
}
