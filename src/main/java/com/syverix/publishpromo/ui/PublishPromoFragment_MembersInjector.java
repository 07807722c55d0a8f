/*
 * Static helpers that write a UI component and a host straight into a PublishPromoFragment's
 * fields.
 */
package com.syverix.publishpromo.ui;

import com.syverix.publishpromo.ui.di.PublishPromoUiComponent;

public final class PublishPromoFragment_MembersInjector {
  public static void injectUiComponent(PublishPromoFragment fragment,
      PublishPromoUiComponent uiComponent) {
    // Overwrites any earlier value, and a null argument is stored as given.
    fragment.uiComponent = uiComponent;
  }

  public static void injectHost(PublishPromoFragment fragment, PublishPromoHost host) {
    // Assigns the host reference directly, with no copy or check.
    fragment.host = host;
  }
}
