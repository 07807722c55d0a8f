package tj.somon.somontj.model.advert

/** The kind of a publishing block an advert offers. */
enum class PublishType(val type: String) {
    ADD("add"),
    FREE("free"),
    TOP("top"),
    PREMIUM("premium"),
    NO_CHANGE("no_change");

    companion object {
        /** An unknown value changes nothing. */
        @JvmStatic
        fun getType(type: String?): PublishType = entries.find { it.type == type } ?: NO_CHANGE
    }
}
