/*
 * Groups spacing and size values in dp into nested objects. Core is a 4.dp-step scale, and
 * ControlHeight and Stack take some of their values from it. The other groups hold fixed values
 * for buttons, icon sizes, control heights and stroke widths.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.dp

object AppSpacing {
    object Core {
        val s0 = 0.dp
        val s1 = 4.dp
        val s2 = 8.dp
        val s3 = 12.dp
        val s4 = 16.dp
        val s5 = 20.dp
        val s6 = 24.dp
        val s8 = 32.dp
        val s10 = 40.dp
        val s12 = 48.dp
        val s14 = 56.dp
        val s16 = 64.dp
    }

    object ButtonPaddingX {
        val xs = 12.dp
        val sm = 16.dp
        val md = 20.dp
        val lg = 24.dp
    }

    object ButtonGap {
        val xs = 4.dp
        val sm = 8.dp
        /**
         * md equals sm at 8.dp, so only lg widens the gap, to 12.dp.
         */
        val md = 8.dp
        val lg = 12.dp
    }

    object Size {
        val xxs = 16.dp
        val xs = 20.dp
        val sm = 24.dp
        val md = 32.dp
        val lg = 40.dp
        val xl = 48.dp
        val xxl = 56.dp
        val xxxl = 80.dp
    }

    object ControlHeight {
        val xs = 32.dp
        val sm = 40.dp
        val md = 48.dp
        val lg = 56.dp
        /**
         * Takes Core.s16, which is 64.dp, equal to ControlHeight.lg plus 8.dp.
         */
        val textareaMin = Core.s16
    }

    object BorderWidth {
        val default = 1.dp
        val emphasis = 2.dp
    }

    object Divider {
        val default = 1.dp
    }

    /**
     * These map to Core steps: sm 16, md 24, lg 32, xl 48 and xxl 64 dp.
     */
    object Stack {
        val sm = Core.s4
        val md = Core.s6
        val lg = Core.s8
        val xl = Core.s12
        val xxl = Core.s16
    }
}
