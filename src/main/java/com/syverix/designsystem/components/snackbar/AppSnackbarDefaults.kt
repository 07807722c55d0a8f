/*
 * Collects the fixed dimensions, animation timings and auto-dismiss durations used by the snackbar
 * components as constant values, with spacing and radius taken from the shared AppSpacing and
 * AppRadius tokens.
 */
package com.syverix.designsystem.components.snackbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public object AppSnackbarDefaults {
    /** Max container width. */
    public val maxWidth: Dp = 344.dp

    public val HostHorizontalPadding: Dp = AppSpacing.Core.s4
    public val HostBottomPadding: Dp = AppSpacing.Core.s4

    public val containerPaddingVertical: Dp = AppSpacing.Core.s3
    public val containerPaddingHorizontal: Dp = AppSpacing.Core.s4
    public val rowVerticalGap: Dp = AppSpacing.Core.s3
    public val cornerRadius: Dp = AppRadius.core1
    public val minHeightOneLine: Dp = AppSpacing.ControlHeight.md
    public val closeIconSize: Dp = AppSpacing.Size.sm
    public val actionHeight: Dp = AppSpacing.ControlHeight.sm
    public val closeContainerSize: Dp = AppSpacing.Size.xl

    /**
     * Millisecond values passed to tween, so the host's slide and fade run together: 250 ms on
     * entry and 200 ms on exit.
     */
    public val EnterDurationMillis: Int = 250
    public val ExitDurationMillis: Int = 200

    /**
     * Auto-dismiss timeouts for Short and Long entries; Indefinite has no value here and gets no
     * timer in the host.
     */
    public val ShortDuration: Duration = 4.seconds
    public val LongDuration: Duration = 6.seconds
}
