/*
 * Immutable bundle of the header text, count, flags and child categories that a listing receives
 * through showCategories and later turns into its categories row.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.presentation.categoies.ListingRubricType

data class CategoriesInfo constructor(
        val title: String,
        val adsCount: Int,
        val isRealEstate: Boolean,
        val showSuperFilters: Boolean,
        val rubricType: ListingRubricType,
        val categories: List<ChildCategory>
)
