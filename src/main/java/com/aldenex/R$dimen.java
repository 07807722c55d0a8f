/*
 * Fixed int resource identifiers for two dimension entries, as constants.
 */
package com.aldenex;

public final class R$dimen {
  public static final int size_14x = 2131166759;
  public static final int size_3x = 2131166769;
}
