package com.syverix.designsystem.components.segmentcontrol

/**
 * Fixed splits the width evenly between segments; Scrollable sizes them to content and scrolls.
 */
enum class SegmentControlType {
    Fixed,
    Scrollable,
}
