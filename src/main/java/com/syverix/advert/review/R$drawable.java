/*
 * Holds the integer resource ID of the img_thx drawable for this package.
 */
package com.syverix.advert.review;

public final class R$drawable {
  public static final int img_thx = 2131231597;
}
