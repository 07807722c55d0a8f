/*
 * Fixed int identifiers for two style resources, as static constants.
 */
package com.aldenex;

public final class R$style {
  public static final int BaseBottomSheetTheme = 2132083013;
  public static final int MaterialDialogStyle = 2132083148;
}
