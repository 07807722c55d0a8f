/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal object ContentScreenNoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
