/*
 * Holds the integer resource ID of the ReviewDialog style for this package.
 */
package com.syverix.advert.review;

public final class R$style {
  public static final int ReviewDialog = 2132083233;
}
