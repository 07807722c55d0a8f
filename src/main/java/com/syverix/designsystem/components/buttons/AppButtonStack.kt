/*
 * Arranges button children either in one column or in equal-width cells across a row, with a fixed
 * gap between neighbours. The measure policy is remembered per layout variant. It resolves the gap
 * from the spacing tokens in pixels, measures each child against derived constraints and places
 * them in order. The whole stack is inset by padding before any of this measuring happens.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import com.syverix.designsystem.tokens.AppSpacing

/**
 * Container that stacks button children with consistent spacing.
 *
 * ### Variants
 * - [ButtonStackLayout.Vertical] — single column, fills max width.
 * - [ButtonStackLayout.Horizontal] — equal-width side-by-side cells.
 * - [ButtonStackLayout.HorizontalReverse] — same as [ButtonStackLayout.Horizontal] but cells laid out
 *   in reverse order.
 */
@Composable
fun AppButtonStack(
    modifier: Modifier = Modifier,
    layout: ButtonStackLayout = ButtonStackLayout.Vertical,
    content: @Composable () -> Unit,
) {
    // Keyed on layout alone, so a new policy is built only when the variant changes and
    // recompositions with the same variant reuse it.
    val measurePolicy = remember(layout) {
        MeasurePolicy { measurables, constraints ->
            val spacing = AppSpacing.Core.s3.roundToPx()
            when (layout) {
                ButtonStackLayout.Vertical -> {
                    // Raising minWidth to maxWidth makes every child span the full width.
                    val childConstraints = constraints.copy(minWidth = constraints.maxWidth)
                    val placeables = measurables.map { it.measure(childConstraints) }
                    // A gap falls only between children, so n children add n-1 gaps and zero or
                    // one child adds none.
                    val gap = if (placeables.size > 1) spacing * (placeables.size - 1) else 0
                    val totalHeight = placeables.sumOf { it.height } + gap
                    layout(constraints.maxWidth, totalHeight) {
                        var y = 0
                        placeables.forEachIndexed { index, p ->
                            p.placeRelative(0, y)
                            y += p.height + if (index < placeables.size - 1) spacing else 0
                        }
                    }
                }
                ButtonStackLayout.Horizontal,
                ButtonStackLayout.HorizontalReverse,
                -> {
                    // Coercing to at least 1 avoids division by zero with no children, which
                    // yields a full-width row of height 0.
                    val count = measurables.size.coerceAtLeast(1)
                    val gap = spacing * (count - 1).coerceAtLeast(0)
                    // Integer division leaves the remainder unused at the end, for example 101 px,
                    // three children and an 8 px gap give 28 px cells and 1 px spare.
                    val cellWidth = ((constraints.maxWidth - gap) / count)
                    val childConstraints = constraints.copy(
                        minWidth = cellWidth,
                        maxWidth = cellWidth,
                    )
                    val placeables = measurables.map { it.measure(childConstraints) }
                    val maxH = placeables.maxOfOrNull { it.height } ?: 0
                    val layoutWidth = constraints.maxWidth
                    // Only the placement order is reversed. placeRelative also mirrors positions
                    // in right-to-left layouts.
                    val ordered = if (layout == ButtonStackLayout.HorizontalReverse) {
                        placeables.asReversed()
                    } else {
                        placeables
                    }

                    layout(layoutWidth, maxH) {
                        var x = 0
                        ordered.forEachIndexed { index, p ->
                            p.placeRelative(x, 0)
                            x += p.width + if (index < ordered.size - 1) spacing else 0
                        }
                    }
                }
            }
        }
    }

    // The padding wraps the layout, so the constraints seen by the policy already exclude it.
    Layout(
        content = content,
        modifier = modifier.padding(
            horizontal = AppSpacing.Core.s4,
            vertical = AppSpacing.Core.s5,
        ),
        measurePolicy = measurePolicy,
    )
}
