/*
 * Chooses one of two singleton display styles for an unavailable advert from an optional variant
 * string.
 */
package tj.somon.somontj.ui.advertdetailredesign

sealed interface UnavailableAdvertType {
    companion object {
        fun fromVariant(variant: String?): UnavailableAdvertType {
            // The match is exact and case-sensitive, so null or any other string falls back to
            // Illustration.
            return if (variant == "variant_b") {
                Compact
            } else {
                Illustration
            }
        }
    }

    data object Illustration : UnavailableAdvertType
    data object Compact : UnavailableAdvertType
}
