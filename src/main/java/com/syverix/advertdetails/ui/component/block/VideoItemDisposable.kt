/*
 * Disposable effect result whose dispose does nothing, so disposal releases nothing.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.runtime.DisposableEffectResult

private class VideoItemDisposable : DisposableEffectResult {
    override fun dispose() {}
}
