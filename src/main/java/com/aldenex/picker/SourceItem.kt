package com.aldenex.picker

/**
 * Where a picked image or video comes from, or a request to delete the current one.
 */
enum class SourceItem {
    CAMERA,
    GALLERY,
    FROM_DEVICE,
    DELETE,
}
