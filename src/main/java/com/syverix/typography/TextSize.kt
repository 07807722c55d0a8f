package com.syverix.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font sizes of the type scale, smallest to largest; styles read [value].
 */
enum class TextSize(val value: TextUnit) {
    XXS(10.sp),
    XS(12.sp),
    SM(14.sp),
    MD(16.sp),
    LG(18.sp),
    XL(20.sp),
    XXL(24.sp),
    XXXL(32.sp),
}
