package com.syverix.designsystem.components.segmentcontrol

/**
 * Primary marks the selected segment with a line under it, Secondary with a filled background.
 */
enum class SegmentControlStyle {
    Primary,
    Secondary,
}
