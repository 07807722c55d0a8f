/*
 * Fixed int view identifiers; the binding classes pass them to ViewBindings.findChildViewById, and
 * when a view is missing they pass the same id to getResourceName to build the error message.
 */
package com.aldenex;

public final class R$id {
  public static final int action_reset = 2131361908;
  public static final int appBarLayout = 2131361981;
  public static final int btnApply = 2131362070;
  public static final int cbTitle = 2131362185;
  public static final int rbTitle = 2131363245;
  public static final int rvItems = 2131363325;
  public static final int sheetHandle = 2131363407;
  public static final int textItem = 2131363585;
  public static final int textLayoutMax = 2131363589;
  public static final int textLayoutMin = 2131363590;
  public static final int textMax = 2131363593;
  public static final int textMin = 2131363596;
  public static final int toolbar = 2131363708;
}
