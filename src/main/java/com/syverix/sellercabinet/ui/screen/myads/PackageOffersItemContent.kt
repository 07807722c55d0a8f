/*
 * Renders one package offer card for a lazy-list index and passes that package's id to the click
 * callback.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.ui.component.PackageOfferCard

private class PackageOffersItemContent(
    private val items: List<VasPackage>,
    private val onPackageClick: (Long) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or the lookup throws.
        val vp = items[index]
        PackageOfferCard(vp, { onPackageClick(vp.id) })
    }
}
