/*
 * Classifies a gallery item by its media kind, with an UNKNOWN case.
 */
package com.syverix.advertdetails.domain.model.common

enum class GalleryItemType {
    IMAGE,
    VIDEO,
    FLOOR_PLAN,
    UNKNOWN,
}
