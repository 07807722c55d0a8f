/*
 * Draws one fuel-type chip per lazy row item, where each item is a code and label pair.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FuelTypeChipItemContent(
    private val items: List<Pair<String, String>>,
    private val selectedFuelType: String,
    private val onFuelTypeSelected: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each pair holds the code first, then the label; the chip is selected when its code
        // matches, and a click reports the code.
        val (code, label) = items[index]
        FuelTypeChip(
            code = code,
            label = label,
            selected = code == selectedFuelType,
            onClick = { onFuelTypeSelected(code) },
        )
    }
}
