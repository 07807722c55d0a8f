package tj.somon.somontj.model

/** The state of a package's advert quota as the server names it. */
enum class MyPackagesUsageStatus(val value: String) {
    ACTIVE("active"),
    EXPIRED("expired"),
    INACTIVE("inactive"),
    FINISHED("finished");

    companion object {
        /** An unknown status counts as inactive. */
        @JvmStatic
        fun findStatus(value: String?): MyPackagesUsageStatus = entries.find { it.value == value } ?: INACTIVE
    }
}
