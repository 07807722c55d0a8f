package tj.somon.somontj.statistic

import com.syverix.domain.ListingFilter

/**
 * Event that carries a new-building listing filter.
 */
internal interface NewBuildingListingFilterEvent {
    /**
     * The listing filter the event is reported for.
     */
    val filter: ListingFilter
}
