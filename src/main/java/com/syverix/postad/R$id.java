/*
 * Holds resource ID constants for views and navigation destinations and flows in the ad-posting
 * screens. The binding classes use two of them to find required views in inflated layouts.
 */
package com.syverix.postad;

public final class R$id {
  public static final int documentVerificationFlow = 2131362350;

  public static final int finalStep = 2131362509;

  public static final int floorPlanFlow = 2131362528;

  public static final int imeiFlow = 2131362730;

  public static final int locationFlow = 2131362881;

  /**
   * ActivityPostAdBinding.bind looks up this ID, and bind throws if the inflated layout has no
   * child with it.
   */
  public static final int nav_host_fragment = 2131362989;

  public static final int postAdBduiFragment = 2131363175;

  public static final int post_ad = 2131363177;

  /**
   * FragmentBarcodeScannerBinding.bind looks up this ID, and bind throws when the view tree lacks
   * it.
   */
  public static final int scanner = 2131363358;

  public static final int scannerFragment = 2131363359;

  public static final int uploadImagesFlow = 2131363877;

  public static final int uploadVideoFlow = 2131363881;

  public static final int vinFlow = 2131363939;
}
