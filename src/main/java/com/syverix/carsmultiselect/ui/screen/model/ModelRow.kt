/*
 * Pairs one car model with whether it is selected, for a list row.
 */
package com.syverix.carsmultiselect.ui.screen.model

import com.syverix.carsmultiselect.domain.model.CarModel

data class ModelRow(
    val model: CarModel,
    val isSelected: Boolean,
)
