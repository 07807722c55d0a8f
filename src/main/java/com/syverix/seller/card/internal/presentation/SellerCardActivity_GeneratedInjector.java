/*
 * Component contract that writes dependencies into a SellerCardActivity;
 * Hilt_SellerCardActivity.inject() calls it.
 */
package com.syverix.seller.card.internal.presentation;

public interface SellerCardActivity_GeneratedInjector {
  void injectSellerCardActivity(SellerCardActivity sellerCardActivity);
}
