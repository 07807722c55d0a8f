/*
 * Holds the integer id of the seller card detail activity layout.
 */
package com.syverix.seller.card;

public final class R$layout {
  public static final int activity_seller_card_detail = 2131558466;
}
