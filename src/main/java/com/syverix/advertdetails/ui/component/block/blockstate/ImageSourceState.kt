/*
 * Holds two image URLs or paths as plain strings, both required and non-null.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImageSourceState(val preview: String, val original: String)
