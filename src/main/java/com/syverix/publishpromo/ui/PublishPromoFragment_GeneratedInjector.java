/*
 * Declares the one method a component implements to fill in a PublishPromoFragment.
 */
package com.syverix.publishpromo.ui;

public interface PublishPromoFragment_GeneratedInjector {
  void injectPublishPromoFragment(PublishPromoFragment publishPromoFragment);
}
