/*
 * Component contract that injects dependencies into a SellerCabinetFragment.
 */
package com.syverix.sellercabinet.ui;

public interface SellerCabinetFragment_GeneratedInjector {
  void injectSellerCabinetFragment(SellerCabinetFragment sellerCabinetFragment);
}
