/*
 * Holds shared Compose dp sizes on a 4 dp grid, where sizeNx equals N times 4 dp; for example,
 * size3_5x is 3.5 × 4 = 14 dp.
 */
package com.aldenex

import androidx.compose.ui.unit.dp

object Dimens {
    // Base Dimens
    val size1dp = 1.dp
    val size0x = 0.dp
    val size1x = 4.dp
    val size2x = 8.dp
    val size2_5x = 10.dp
    val size3x = 12.dp
    val size3_5x = 14.dp
    val size4x = 16.dp
    val size5x = 20.dp
    val size6x = 24.dp
    val size7x = 28.dp
    val size8x = 32.dp
    val size9x = 36.dp
    val size10x = 40.dp
    val size11x = 44.dp
    val size12x = 48.dp
    val size13x = 52.dp
    val size14x = 56.dp
    val size15x = 60.dp
    val size16x = 64.dp
    val size17x = 68.dp
    val size18x = 72.dp
    val size19x = 76.dp
    val size20x = 80.dp
    val size24x = 96.dp

    // Others
    val listItemContentMinHeight = 40.dp
    val listItemHeight = 56.dp
    val customGalleyWidth = 184.dp
    val companyLogoHeight = 50.dp
    val drawAreaBorder = 3.dp

    // Icon Size
    val iconSizeXXXL = 80.dp
    val iconSizeXXL = 64.dp
    val iconSizeXL = 44.dp
    val iconSizeL = 32.dp
    val iconSize = 24.dp
    val iconSizeS = 16.dp
    val buttonSize = 56.dp
}
