/*
 * Passes each collected filter update to the fragment's listing presenter, adding the fragment's
 * super-filters flag as read at emit time.
 */
package tj.somon.somontj.ui.listing

import kotlinx.coroutines.flow.FlowCollector

import tj.somon.somontj.ui.base.FilterUpdate

class FilterUpdateCollector(private val fragment: ListingFragment) : FlowCollector<FilterUpdate>{
    override suspend fun emit(update: FilterUpdate) {
        fragment.listingPresenter.onFilterLocationChanged(
            update.filter, fragment.shouldShowSuperFiltersFeature, update.isFullFilterChange)
    }

}
