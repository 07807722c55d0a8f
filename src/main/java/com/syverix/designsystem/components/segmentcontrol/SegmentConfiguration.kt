package com.syverix.designsystem.components.segmentcontrol

/**
 * What a segment shows; every segment of one control must share it.
 */
enum class SegmentConfiguration {
    LabelOnly,
    IconOnly,
    LabelAndIcon,
}
