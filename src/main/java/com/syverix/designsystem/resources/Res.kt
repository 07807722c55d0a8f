/*
 * Empty namespace objects that the drawable extension properties attach to.
 */
package com.syverix.designsystem.resources

object Res {
  object drawable
}
