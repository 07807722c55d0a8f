/*
 * Holds the favourites count and view count as Ints and the publish time as a string.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class StatsState(val favoritesCount: Int, val views: Int, val published: String)
