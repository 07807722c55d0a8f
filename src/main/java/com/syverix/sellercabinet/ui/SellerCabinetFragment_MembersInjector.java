/*
 * Writes the UI component and the navigator into a SellerCabinetFragment's fields, one static
 * method each. Neither method checks for null, and the two can be called in either order.
 */
package com.syverix.sellercabinet.ui;

import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;

public final class SellerCabinetFragment_MembersInjector {
  public static void injectUiComponent(SellerCabinetFragment instance,
      SellerCabinetUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }

  public static void injectNavigator(SellerCabinetFragment instance,
      SellerCabinetNavigator navigator) {
    instance.navigator = navigator;
  }
}
