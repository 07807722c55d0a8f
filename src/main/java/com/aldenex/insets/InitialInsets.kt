package com.aldenex.insets

/**
 * A view's padding (left, top, right, bottom) as recorded before window insets were added to it.
 */
data class InitialPadding(val l: Int, val t: Int, val r: Int, val b: Int)

/**
 * A view's margins (left, top, right, bottom) as recorded before window insets were added to them.
 */
data class InitialMargin(val l: Int, val t: Int, val r: Int, val b: Int)
