/*
 * Holds the default insets for the FAB bar's inner row, with equal start and end insets and a
 * larger bottom inset than top.
 */
package com.syverix.designsystem.components.fab

import androidx.compose.foundation.layout.PaddingValues
import com.syverix.designsystem.tokens.AppSpacing

object AppFabBarDefaults {
    /**
     * Content insets for the row inside the bar.
     */
    val ContentPadding: PaddingValues = PaddingValues(
        start = AppSpacing.Core.s6,
        top = AppSpacing.Core.s4,
        end = AppSpacing.Core.s6,
        bottom = AppSpacing.Core.s6,
    )
}
