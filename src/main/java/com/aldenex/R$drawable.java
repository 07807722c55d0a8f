/*
 * Fixed int resource identifiers for drawable entries, held as static final constants.
 */
package com.aldenex;

public final class R$drawable {
  public static final int bg_sheet = 2131230883;
  public static final int ic_arrow_back_short = 2131231133;
  public static final int ic_check = 2131231219;
  public static final int ic_empty_list_placeholder = 2131231287;
}
