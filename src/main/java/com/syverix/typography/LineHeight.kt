package com.syverix.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Line heights of the type scale, smallest to largest; styles read [value].
 */
enum class LineHeight(val value: TextUnit) {
    XXXS(12.sp),
    XXS(14.sp),
    XS(16.sp),
    SM(20.sp),
    MD(24.sp),
    LG(28.sp),
    XL(32.sp),
    XXL(40.sp),
}
