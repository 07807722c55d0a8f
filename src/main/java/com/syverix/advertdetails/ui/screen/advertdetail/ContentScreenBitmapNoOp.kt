/*
 * Shared ImageBitmap callback that ignores its argument and does nothing.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.ui.graphics.ImageBitmap

internal object ContentScreenBitmapNoOp : (ImageBitmap) -> Unit {
    override fun invoke(value: ImageBitmap) = Unit
}
