/*
 * Applies each emitted location model to the presenter: stores its filter, updates the search
 * hint, then redraws the fast filters.
 */
package tj.somon.somontj.ui.listing

import kotlinx.coroutines.flow.FlowCollector

import tj.somon.somontj.model.interactor.location.LocationModel

class LocationFastFilterCollector(private val presenter: ListingPresenter): FlowCollector<LocationModel> {
    override suspend fun emit(locationModel: LocationModel) {
        presenter.locationFastFilter = locationModel.filter
        // Skipped when viewState is null; the stored filter and the redraw still happen.
        presenter.viewState?.showSearchHint(
            locationModel.filter.name,
            locationModel.filter.measureUnit,
            locationModel.filter.isSelected
        )
        // Runs after the assignment, so the redraw sees the new filter.
        presenter.redrawFastFilters()
    }
}
