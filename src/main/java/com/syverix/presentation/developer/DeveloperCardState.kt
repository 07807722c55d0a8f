/*
 * Separates what the developer card emits into a lasting UiState and one-shot effects, all passing
 * a single-action flag to BaseState. UiState passes false, while most effects keep the default
 * true. Effects open contact, description and fast-filter choice screens, or update paging flags.
 */
package com.syverix.presentation.developer

import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.models.domain.FastFilter
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class DeveloperCardState(isSingleAction: Boolean = true) : BaseState(isSingleAction = isSingleAction) {


    /**
     * Card content as Groupie groups plus bottom-action visibility; the defaults give an empty
     * list with the bar shown.
     */
    data class UiState(
        val items: List<Group> = emptyList(),
        val isShowBottomAction: Boolean = true
    ) : DeveloperCardState(false)

    // One-shot effects; they keep the default single-action flag.
    object Effect {
        data class ShowContactDetail(
            val developer: Developer,
            val contacts: NewBuildingContact?
        ) : DeveloperCardState()

        data class ShowDescriptionScreen(
            val title: String,
            val description: String,
        ) : DeveloperCardState()

        // Holds no values; its getters always throw.
        class ShowDescriptionTextScreen protected constructor()
            : DeveloperCardState(false) {
            val description: String
                get() = throw NullPointerException()
            val title: String
                get() = throw NullPointerException()
        }

        /**
         * The four choice-screen effects carry the same FastFilter type; the subclass picked
         * decides which picker opens.
         */
        data class ShowMultiFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : DeveloperCardState()

        data class ShowOptionRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : DeveloperCardState()

        data class ShowRangeChoiceScreen(
            val fastFilter: FastFilter
        ) : DeveloperCardState()

        data class ShowSingleFeatureChoiceScreen(
            val fastFilter: FastFilter
        ) : DeveloperCardState()

        /**
         * Paging flags are sent as effects, not inside UiState.
         */
        data class UpdateLastPageState(val isLastPage: Boolean) :
            DeveloperCardState()

        data class UpdateLoadingState(val isPageLoading: Boolean) :
            DeveloperCardState()
    }

}
