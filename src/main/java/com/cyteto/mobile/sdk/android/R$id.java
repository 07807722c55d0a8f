/*
 * Integer view IDs for the verification screen, the provider list and its row layout;
 * ImItemBinding.bind finds ivProviderIcon and tvProvider by these values and reports a missing one
 * by its resource name.
 */
package com.cyteto.mobile.sdk.android;

public final class R$id {
  public static final int fl_toolbar_container = 2131362522;

  public static final int ivProviderIcon = 2131362800;

  public static final int iv_back_btn = 2131362814;

  public static final int loadingTextView = 2131362876;

  public static final int rvProvider = 2131363333;

  public static final int toolbar = 2131363708;

  public static final int tvDesc = 2131363775;

  public static final int tvProvider = 2131363811;

  public static final int tvTerms = 2131363835;

  public static final int tvTitle = 2131363838;

  public static final int verification_container = 2131363891;
}
