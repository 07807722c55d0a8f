/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal object ContentScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
