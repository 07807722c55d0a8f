/*
 * Component contract that writes dependencies into a SellerCardFragment when it is injected.
 */
package com.syverix.seller.card.internal.presentation;

public interface SellerCardFragment_GeneratedInjector {
  void injectSellerCardFragment(SellerCardFragment sellerCardFragment);
}
