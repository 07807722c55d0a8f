/*
 * Holds the integer view id of the seller card fragment container.
 */
package com.syverix.seller.card;

public final class R$id {
  public static final int fragment_container = 2131362533;
}
