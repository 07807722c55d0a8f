/*
 * Holds color resource ID constants for the primary background, brand, icon and text colors.
 */
package com.syverix.postad;

public final class R$color {
  public static final int background_primary = 2131099695;

  public static final int brand_color = 2131099715;

  public static final int icon_primary = 2131099907;

  public static final int text_primary = 2131101492;
}
