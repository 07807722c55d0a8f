/*
 * One-off effects of the multiselect flow: apply a count query with its applied categories, or go
 * back.
 */
package com.syverix.carsmultiselect.ui.navigation

import com.syverix.carsmultiselect.domain.model.AppliedCategory
import com.syverix.carsmultiselect.domain.model.CountQuery

sealed interface CarsMultiselectEffect {

    data class ApplySelection(
        val query: CountQuery,
        val applied: List<AppliedCategory>,
    ) : CarsMultiselectEffect

    data object NavigateBack : CarsMultiselectEffect
}
