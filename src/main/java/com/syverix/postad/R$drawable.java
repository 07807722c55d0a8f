/*
 * Holds drawable resource ID constants for two document verification step images and a credit
 * image.
 */
package com.syverix.postad;

public final class R$drawable {
  public static final int img_doc_verification_step_1 = 2131231591;

  public static final int img_doc_verification_step_2 = 2131231592;

  public static final int img_powered_by_yoti = 2131231596;
}
