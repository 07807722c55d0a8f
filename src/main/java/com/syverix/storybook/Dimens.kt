/*
 * Gathers fixed dp dimensions in one object: a 4 dp spacing scale plus named sizes for list items,
 * header, draw area, icons, buttons and images.
 */
package com.syverix.storybook

import androidx.compose.ui.unit.dp

object Dimens {

    // SIZES
    val size1dp = 1.dp
    /**
     * Each sizeNx step is N times 4 dp, e.g. size5x = 5 × 4 = 20 dp.
     */
    val size0x = 0.dp
    val size1x = 4.dp
    val size2x = 8.dp
    val size3x = 12.dp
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

    //Minimum height of field for text input
    val listItemContentMinHeight = 40.dp

    //FIELDS
    val listItemHeight = 56.dp

    //HEADER
    val customGalleyWidth = 184.dp
    val companyLogoHeight = 50.dp

    //DRAW AREA
    val drawAreaBorder = 3.dp

    /**
     * The two largest icon sizes match scale steps: 80 dp is size20x and 64 dp is size16x.
     */
    val iconSizeXXXL = 80.dp
    val iconSizeXXL = 64.dp

    val iconSizeXL = 44.dp  // Icon size XL
    val iconSizeL = 32.dp  // Icon size L

    val buttonSize = 56.dp

    val iconSize = 24.dp  // Icon size
    val iconSizeS = 16.dp

    val imageSize = 120.dp


}
