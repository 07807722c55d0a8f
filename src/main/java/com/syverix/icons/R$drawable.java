/*
 * Holds integer constants that name icon drawable resources, such as add, minus, favorite, GPS,
 * layer and star icons, for lookup by resource ID.
 */
package com.syverix.icons;

public final class R$drawable {
  public static final int ic_add = 2131231110;

  public static final int ic_emongolia = 2131231282;

  public static final int ic_favorite = 2131231311;

  public static final int ic_favorite_fill = 2131231313;

  public static final int ic_gps = 2131231330;

  public static final int ic_layer = 2131231352;

  public static final int ic_minus = 2131231390;

  public static final int ic_star_fill_16 = 2131231501;
}
