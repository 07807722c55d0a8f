package com.syverix.core.network

/**
 * The measurement category under which a request is reported to Vigo.
 */
enum class VigoCategory(val category: Byte) {
    IMAGE(3),
    IMAGE_PREVIEW(2)
}
