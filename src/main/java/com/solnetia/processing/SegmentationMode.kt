package com.solnetia.processing

/** How the object is separated from the background. */
enum class SegmentationMode {
    NONE,
    AUTOMATIC,
    MANUAL,
}
