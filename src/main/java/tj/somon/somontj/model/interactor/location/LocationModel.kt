/*
 * Pairs the location quick filter with the AdFilter it was built from, for the location state.
 */
package tj.somon.somontj.model.interactor.location

import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType

import tj.somon.somontj.ui.filter.AdFilter

data class LocationModel(
    val filter: FastFilter,
    val adFilter: AdFilter? = null
) {

    companion object {
        /**
         * The starting state is a LOCATION filter with empty name, slug and unit, and no AdFilter.
         */
        val DEFAULT = LocationModel(
            FastFilter(
                name = "",
                slug = "",
                itemType = FilterType.LOCATION,
                measureUnit = ""
            ),
            null
        )
    }

}
