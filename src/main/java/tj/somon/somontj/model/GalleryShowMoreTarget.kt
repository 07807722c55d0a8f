package tj.somon.somontj.model

/** Where a gallery's "show more" leads: the listing, or its recommendations. */
enum class GalleryShowMoreTarget(val apiValue: String) {
    LISTING("listing"),
    RECOMMENDATIONS("recommendations");

    companion object {
        /** An unknown or missing value opens the listing. */
        @JvmStatic
        fun fromApi(value: String?): GalleryShowMoreTarget = entries.find { it.apiValue == value } ?: LISTING
    }
}
