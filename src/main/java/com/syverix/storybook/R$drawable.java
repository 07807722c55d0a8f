/*
 * Integer resource identifier for one drawable, used as a compile-time constant.
 */
package com.syverix.storybook;

public final class R$drawable {

    public static final int bg_sheet = 2131230883;
}
