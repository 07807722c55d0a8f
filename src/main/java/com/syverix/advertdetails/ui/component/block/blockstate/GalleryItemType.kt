/*
 * Gallery media kinds, filled from the domain gallery type by identical enum name.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

enum class GalleryItemType {
    IMAGE,
    VIDEO,
    FLOOR_PLAN,
    UNKNOWN,
}
