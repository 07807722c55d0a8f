/*
 * Holds one string resource ID constant, named for a failed external link load.
 */
package com.syverix.inappwebview.ui;

public final class R$string {
  public static final int unable_to_load_external_link = 2132018595;
}
