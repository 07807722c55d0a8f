/*
 * Key function that returns null for any item passed in.
 */
package com.syverix.sellercabinet.ui.screen.myads

private object PackageOffersItemKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
