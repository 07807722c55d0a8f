/*
 * Adds three string resources as extension properties on Res.string, each backed by one commonMain
 * strings file. Each property lazily builds its StringResource the first time it is read, and
 * later reads reuse that object.
 */
package com.syverix.inappwebview.ui.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal val Res.string.webview_error_message by lazy {
    // The empty qualifier set makes this the only variant, used for every locale and
    // configuration; the id keeps the "string:" prefix while the key is the bare name.
    StringResource(
        id = "string:webview_error_message", 
        items = setOf(ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr", 10, 101)), 
        key = "webview_error_message",
    )
}

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal val Res.string.webview_error_retry by lazy {
    StringResource(
        id = "string:webview_error_retry", 
        items = setOf(ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr", 112, 35)), 
        key = "webview_error_retry",
    )
}

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal val Res.string.webview_error_title by lazy {
    StringResource(
        id = "string:webview_error_title", 
        items = setOf(ResourceItem(setOf(), "composeResources/com.syverix.inappwebview.ui.resources/values/strings.commonMain.cvr", 148, 55)), 
        key = "webview_error_title",
    )
}
