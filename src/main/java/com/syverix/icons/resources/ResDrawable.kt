/*
 * Provides a nested Res.drawable namespace object, which declares no members.
 */
package com.syverix.icons.resources

object Res {
    object drawable {
    }
}
