/*
 * Namespace whose nested drawable object carries the image resource properties.
 */
package com.syverix.profilereviews.ui.resources

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  internal object drawable 
}
