/*
 * Empty holder objects that resource accessors attach to, such as Res.drawable.
 */
package com.syverix.sellercabinet.ui.resources

object Res {
    object drawable
}
