/*
 * Lazy list row body: the list passes an index, and this draws the station at that index, throwing
 * if the index is out of range.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syverix.fuelprices.domain.model.FuelStation

internal class FuelStationItemContent(
    private val items: List<FuelStation>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        FuelStationListItem(station = items[index])
    }
}
