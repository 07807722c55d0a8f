/*
 * Maps a lazy-list index to the content type of the package at that index.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.VasPackage

private class PackageOffersItemContentType(
    private val contentType: (VasPackage) -> Any?,
    private val items: List<VasPackage>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
