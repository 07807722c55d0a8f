/*
 * Empty nested objects act as receivers for resource extension properties such as
 * Res.drawable.ic_back.
 */
package com.syverix.advertdetails.ui.resources

object Res {
    object drawable

    object string
}
