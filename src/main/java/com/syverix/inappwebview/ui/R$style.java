/*
 * Holds one style resource ID constant for a fullscreen dialog theme.
 */
package com.syverix.inappwebview.ui;

public final class R$style {
  public static final int Theme_Syverix_FullscreenDialog = 2132083598;
}
