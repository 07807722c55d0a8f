/*
 * Defines the filter screen's actions as a sealed hierarchy, so a `when` over FiltersEvent that
 * covers every subtype needs no else branch. Actions without data are singleton objects; the rest
 * are data classes that compare and print by their fields.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.syverix.presentation.locationfilter.LocationFilterTable
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.filter.AdFilter

sealed class FiltersEvent {
    data class SearchChanged(
        val value: String,
    ) : FiltersEvent()

    object CategorySelectClicked : FiltersEvent()

    object CategoryClearClicked : FiltersEvent()

    data class CategorySelected(val categoryId: Int) : FiltersEvent()

    /**
     * The price arrives as raw text with no parsing here, so empty or non-numeric input reaches
     * whoever handles the event unchanged.
     */
    data class PriceFromChanged(
        val value: String,
    ) : FiltersEvent()

    data class PriceToChanged(
        val value: String,
    ) : FiltersEvent()

    data class ExchangeChanged(val isChecked: Boolean) : FiltersEvent()

    object LocationSelectClicked : FiltersEvent()

    object CarsAddClicked : FiltersEvent()

    data class CarsSelectionUpdated(val selection: List<SelectedCarCategory>) : FiltersEvent()

    data class CarsChipRemoved(val chip: SelectedCarCategory) : FiltersEvent()

    object LocationClearClicked : FiltersEvent()

    data class LocationUpdated(
        val filter: AdFilter,
    ) : FiltersEvent()

    data class LocationListUpdated(
        val locationFilter: LocationFilterTable,
    ) : FiltersEvent()

    data class AttributeInputChanged(
        val attributeKey: String,
        val value: String,
    ) : FiltersEvent()

    data class AttributeMultiChoice(
        val attributeKey: String,
        val valueKeys: Set<String>,
    ) : FiltersEvent()

    /**
     * Each bound is nullable on its own, so a range event can carry only a minimum, only a
     * maximum, both or neither.
     */
    data class AttributeRangeChanged(
        val attributeKey: String,
        val minKey: String?,
        val maxKey: String?,
    ) : FiltersEvent()

    /**
     * A null valueKey is allowed, so this event can carry no chosen value.
     */
    data class AttributeSingleChoice(
        val attributeKey: String,
        val valueKey: String?,
    ) : FiltersEvent()

    data class OrderChanged(val orderKey: String) : FiltersEvent()

    object ApplyClicked : FiltersEvent()

    object ClearAllClicked : FiltersEvent()
}
