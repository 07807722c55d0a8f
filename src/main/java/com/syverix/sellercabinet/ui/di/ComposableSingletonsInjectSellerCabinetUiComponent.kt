/*
 * Holds one composable lambda that forwards the params, the result callback and the close callback
 * unchanged to PriceRangeSheetPage; it is created once with the object, not on each access.
 */
package com.syverix.sellercabinet.ui.di

import androidx.compose.runtime.Composable
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams

internal object ComposableSingletonsInjectSellerCabinetUiComponent {
  internal val priceRangeSheetPage:
      @Composable (PriceRangeSheetParams, (String, String) -> Unit, () -> Unit) -> Unit =
          {
            params: PriceRangeSheetParams,
            result: (String, String) -> Unit,
            close: () -> Unit
            ->
            PriceRangeSheetPage(params, result, close)
          }
}
