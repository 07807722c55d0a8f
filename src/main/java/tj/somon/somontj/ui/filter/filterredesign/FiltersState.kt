/*
 * Models what a filter screen is told to do or show. Effect subclasses ask to close with an
 * AdFilter, open a picker, or show an error text, while UiState holds the whole form as values.
 * Both extend BaseState and differ only in the isSingleAction flag.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseState
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.filter.AdFilter

sealed class FiltersState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Effect calls FiltersState() with no arguments, so it and each subclass pass the default
     * isSingleAction of true.
     */
    sealed class Effect : FiltersState() {
        data class CloseWithResult(val filter: AdFilter) : Effect()
        object OpenCategoryPicker : Effect()
        data class OpenLocationPicker(val currentFilter: AdFilter) : Effect()
        data class OpenLocationList(val locationFilter: LocationFilterTable, val categoryId: Int) : Effect()
        data class OpenCarsMultiselect(val currentFilter: AdFilter) : Effect()
        /**
         * The protected no-argument constructor leaves message unset, and equals, hashCode and
         * toString all read it, so they throw UninitializedPropertyAccessException until message
         * is assigned.
         */
        class ShowErrorMessage protected constructor() : Effect() {
            lateinit var message: String

            constructor(message: String) : this() {
                this.message = message
            }

            /**
             * Equality rests on message alone, so two errors with the same text compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowErrorMessage) return false
                return message == other.message
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String = "ShowErrorMessage(message=$message)"
        }
    }

    /**
     * UiState is the only branch that passes isSingleAction = false.
     */
    data class UiState(
        val categoryId: Int = -1,
        val categoryName: String? = null,
        val isJobRubric: Boolean = false,
        val isServiceRubric: Boolean = false,
        val locationDisplay: String? = null,
        val priceFrom: String = "",
        val priceTo: String = "",
        val orderKey: String = "newest",
        val isExchange: Boolean = false,
        val searchString: String = "",
        val attributes: List<AdAttributeDescription> = emptyList(),
        val attributeSelections: Map<String, List<String>> = emptyMap(),
        val adsCount: Int = 0,
        val isLoadingCount: Boolean = false,
        val hasValidationError: Boolean = false,
        // Cars multiselect rubric
        val carsMultiselectEnabled: Boolean = false,
        val carsMultiselectName: String = "",
        val carsSelection: List<SelectedCarCategory> = emptyList(),
        val carsLimitError: Boolean = false,
    ) : FiltersState(isSingleAction = false)
}
