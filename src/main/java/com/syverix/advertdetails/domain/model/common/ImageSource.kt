/*
 * Keeps non-null preview and original strings for one image.
 */
package com.syverix.advertdetails.domain.model.common

data class ImageSource(
    val preview: String,
    val original: String,
)
