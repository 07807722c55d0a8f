package com.syverix.designsystem.components.segmentcontrol

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A single segment of a segmented control.
 *
 * Provide:
 * - [label] for a labeled segment
 * - [icon] for an icon‑only segment
 * - both `label` and `icon` for a label + icon segment
 *
 * At least one of [label] and [icon] is required. For icon‑only segments you SHOULD provide a
 * [contentDescription] in order to make the segment accessible.
 *
 * @property label human visible label (may be null for icon‑only)
 * @property icon icon (may be null for label‑only)
 * @property contentDescription accessibility label for icon‑only segments
 */
class AppSegmentItem(
    val label: String? = null,
    val icon: ImageVector? = null,
    val contentDescription: String? = null,
) {
    /**
     * Thanks to this check, the else branch of configuration implies an icon. An item with neither
     * label nor icon throws IllegalArgumentException.
     */
    init {
        require(label != null || icon != null) {
            "AppSegmentItem requires at least a label or an icon"
        }
    }

    /** Derived from which of [label] and [icon] are set. */
    internal val configuration: SegmentConfiguration =
        when {
            // This must stay before the LabelOnly test, or an item with both label and icon would
            // resolve to LabelOnly.
            label != null && icon != null -> SegmentConfiguration.LabelAndIcon
            label != null -> SegmentConfiguration.LabelOnly
            else -> SegmentConfiguration.IconOnly
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSegmentItem) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, with null as 0, so equal items hash
     * equally. For example, a label-only item gives label.hashCode() * 961.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AppSegmentItem(label=$label, icon=$icon, contentDescription=$contentDescription)"
}
