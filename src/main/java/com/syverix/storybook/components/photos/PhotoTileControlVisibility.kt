/*
 * Flags that say whether a photo tile's controls, clear action and edit action are shown.
 */
package com.syverix.storybook.components.photos

data class PhotoTileControlVisibility(
    val controlsIsVisible: Boolean = false,
    val clearIsVisible: Boolean = false,
    val editIsVisible: Boolean = false,
)
