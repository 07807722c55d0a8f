package com.syverix.designsystem.components.switch_

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Switch sizes: the track, the knob, and the knob's inset from the track's start edge when OFF.
 */
enum class AppSwitchSize(
    val trackWidth: Dp,
    val trackHeight: Dp,
    val knob: Dp,
    val knobPadding: Dp,
) {
    Sm(36.dp, 20.dp, 16.dp, 2.dp),
    Md(48.dp, 28.dp, 24.dp, 2.dp);

    /**
     * Knob offset when ON: it sits [knobPadding] in from the track's end edge.
     */
    val knobOffsetEnd: Dp get() = trackWidth - knob - knobPadding
}
