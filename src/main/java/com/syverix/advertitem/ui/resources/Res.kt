/*
 * Empty namespace objects that act as receivers for the drawable and string accessor extension
 * properties.
 */
package com.syverix.advertitem.ui.resources

public object Res {
  public object drawable
  public object string
}
