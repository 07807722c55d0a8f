/*
 * Integer ids for strings used by the seller card: a generic error title, description and button,
 * a negotiable label, and errors for the email, favorite, favorite limit, map and phone actions.
 */
package com.syverix.seller.card;

public final class R$string {
  public static final int common_error_btn = 2132017507;

  public static final int common_error_description = 2132017508;

  public static final int common_error_title = 2132017509;

  public static final int negotiable = 2132018175;

  public static final int seller_card_error_email = 2132018491;

  public static final int seller_card_error_favorite = 2132018492;

  public static final int seller_card_error_favorite_limit = 2132018493;

  public static final int seller_card_error_map = 2132018494;

  public static final int seller_card_error_phone = 2132018495;
}
