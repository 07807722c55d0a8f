/*
 * Shared String callback that ignores its argument and does nothing.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal object ContentScreenStringNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
