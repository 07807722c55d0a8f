/*
 * Empty drawable and string namespaces that resource accessors such as img_no_rating extend.
 */
package com.syverix.advertreviews.ui.resources

object Res {
    object drawable

    object string
}
