/*
 * Integer resource identifiers for three font resources, used as compile-time constants.
 */
package com.syverix.typography;

public final class R$font {

    public static final int inter_bold = 2131296257;

    public static final int inter_medium = 2131296258;

    public static final int inter_regular = 2131296259;
}
