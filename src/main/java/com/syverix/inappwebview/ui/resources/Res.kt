/*
 * Declares the Res holder object, with a nested string object that carries this module's string
 * resource properties.
 */
package com.syverix.inappwebview.ui.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(ExperimentalResourceApi::class)
internal object Res {
    @OptIn(InternalResourceApi::class)
    internal object string
}
