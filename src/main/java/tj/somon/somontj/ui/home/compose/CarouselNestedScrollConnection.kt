package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * NestedScrollConnection that collapses the carousel (offset down to -height) on upward
 * scroll before the list scrolls, and expands it back (offset up to 0) with the scroll
 * left over after the list. Does nothing while the carousel height is unknown.
 */
private class CarouselNestedScrollConnection(
    private val carouselHeightPx: MutableFloatState,
    private val carouselOffsetPx: MutableFloatState,
) : NestedScrollConnection {

    /**
     * Pre phase: consumes upward scroll to collapse the carousel.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val h = carouselHeightPx.floatValue
        // Height not measured yet, so consume nothing and let the list scroll normally.
        if (h <= 0f) return Offset.Zero
        // Upward scroll has negative y; the carousel takes it first until the offset reaches -h.
        if (available.y < 0f && carouselOffsetPx.floatValue > -h) {
            val newOffset = (carouselOffsetPx.floatValue + available.y)
                .coerceAtLeast(-h)
            // Example: h=300, offset=-100, y=-250 gives newOffset -300 and consumed -200, leaving
            // -50 for the list.
            val consumed = newOffset - carouselOffsetPx.floatValue
            carouselOffsetPx.floatValue = newOffset
            return Offset(0f, consumed)
        }
        return Offset.Zero
    }

    /**
     * Post phase: consumes leftover downward scroll to expand the carousel.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Same rule as the pre phase: no height means no consumption.
        if (carouselHeightPx.floatValue <= 0f) return Offset.Zero
        // Only scroll the list left over expands the carousel, capped at 0. For example, offset
        // -300 with y=120 gives -180, consuming all 120.
        if (available.y > 0f && carouselOffsetPx.floatValue < 0f) {
            val newOffset = (carouselOffsetPx.floatValue + available.y)
                .coerceAtMost(0f)
            val consumed = newOffset - carouselOffsetPx.floatValue
            carouselOffsetPx.floatValue = newOffset
            return Offset(0f, consumed)
        }
        return Offset.Zero
    }
}
