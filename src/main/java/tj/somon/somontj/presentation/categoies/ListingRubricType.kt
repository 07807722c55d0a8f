package tj.somon.somontj.presentation.categoies

/**
 * Kind of rubric a listing page shows, from the listing's "rubric_type".
 */
enum class ListingRubricType {
    JOBS,
    UNKNOWN;

    companion object {
        /**
         * "jobs" gives JOBS; null or any other value gives UNKNOWN.
         */
        fun mapListingRubricType(type: String?): ListingRubricType =
            if (type == "jobs") JOBS else UNKNOWN
    }
}
