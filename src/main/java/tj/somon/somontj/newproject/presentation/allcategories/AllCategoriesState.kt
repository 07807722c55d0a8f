/*
 * Models what the all-categories screen receives: one persistent list state, and a one-shot
 * request to open a filtered listing.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.ui.filter.AdFilter

sealed class AllCategoriesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Only this state passes false to BaseState. OpenListing keeps the default of true.
     */
    data class UiState(val content: List<Group> = emptyList()) : AllCategoriesState(isSingleAction = false)

    object Effect {
        data class OpenListing(val filter: AdFilter, val isNewBuildings: Boolean = false) : AllCategoriesState()
    }
}
