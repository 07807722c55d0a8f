/*
 * Holds shared composable lambdas used as lazy-list items for the package apply screen's loading
 * state. They cover a sort-control placeholder, listing-card placeholders separated by dividers,
 * and two spacers. Because each is an object value, every list that uses one reuses the same
 * lambda instance.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.sellercabinet.ui.component.ListingCardShimmer
import com.syverix.sellercabinet.ui.component.SortControlShimmer
import com.syverix.palette.borderDefault
import com.aldenex.Dimens

object ComposableSingletonsPackageApplyScreen {
  internal val sortControlShimmerItem: @Composable LazyItemScope.() -> Unit = {
    SortControlShimmer()
  }

  internal val listingCardShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
    ListingCardShimmer()
    // No divider after the last placeholder card
    if (index < 4) {
      HorizontalDivider(modifier = Modifier.padding(horizontal = Dimens.size4x), thickness =
          Dimens.size1dp, color = MaterialTheme.colorScheme.borderDefault)
    }
  }

  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Dimens.size4x))
  }

  /**
   * Unlike spacerItem, this one also fills the row width.
   */
  internal val fullWidthSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth()
        .height(Dimens.size4x))
  }
}
