/*
 * Declares Res with an empty nested string object, so Res.string exists but has no members.
 */
package com.syverix.carsmultiselect.ui.resources

object Res {
    object string
}
