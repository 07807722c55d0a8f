package tj.somon.somontj.ui.listing

/**
 * How the server asks an advert row to be drawn ("view_type" of a listing item).
 */
enum class ListingViewType(val value: String) {
    LIST("list"),
    GRID("grid"),
    JOB_LIST("job_list"),
    JOB_GRID("job_grid"),
    GALLERY("gallery"),
    WIDGET_NEW_PROJECT("widget_new_project"),
    WIDGET_HOME_EVALUATION("widget_home_valuation"),
    UNDEFINED("")

    ;

    companion object {

        fun from(input: String?): ListingViewType {
            return values().firstOrNull { it.value == input } ?: UNDEFINED
        }
    }
}
