/*
 * Binds a fixed gallery index to a click callback, so it runs without arguments.
 */
package com.syverix.advertdetails.ui.component.block

internal class ImageClickAction(
    private val onImageClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onImageClick(index)
    }
}
