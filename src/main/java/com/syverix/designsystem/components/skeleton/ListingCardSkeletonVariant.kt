package com.syverix.designsystem.components.skeleton

/**
 * Listing card placeholder shapes: a grid card or a wide row card.
 */
enum class ListingCardSkeletonVariant {
    Grid,
    Wide,
}
