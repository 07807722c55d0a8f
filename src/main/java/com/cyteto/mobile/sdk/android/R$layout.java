/*
 * Integer layout resource IDs for the verification activity, the provider list, its row item and
 * the loading dialog.
 */
package com.cyteto.mobile.sdk.android;

public final class R$layout {
  public static final int activity_im_verification = 2131558449;

  public static final int im_item = 2131558710;

  public static final int im_list_fragment = 2131558711;

  public static final int loading_dialog = 2131558890;
}
