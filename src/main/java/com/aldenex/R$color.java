/*
 * Groups fixed int resource identifiers under color names, each a compile-time constant.
 */
package com.aldenex;

public final class R$color {
  public static final int accent_graphite = 2131099674;
  public static final int background_primary = 2131099695;
  public static final int brand_color = 2131099715;
  public static final int text_inverted = 2131101489;
  public static final int text_primary = 2131101492;
}
