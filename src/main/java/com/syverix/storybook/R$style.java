/*
 * Integer resource identifier for one style resource, used as a compile-time constant.
 */
package com.syverix.storybook;

public final class R$style {

    public static final int BaseBottomSheetTheme = 2132083013;
}
