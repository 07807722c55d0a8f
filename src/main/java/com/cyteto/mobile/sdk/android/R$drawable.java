/*
 * Integer drawable resource IDs for three messenger icons and a rounded background drawable
 * matching each one.
 */
package com.cyteto.mobile.sdk.android;

public final class R$drawable {
  public static final int ic_telegram = 2131231509;

  public static final int ic_viber = 2131231549;

  public static final int ic_whatsapp = 2131231574;

  public static final int im_bg_telegram_radius = 2131231582;

  public static final int im_bg_viber_radius = 2131231583;

  public static final int im_bg_whatsapp_radius = 2131231584;
}
