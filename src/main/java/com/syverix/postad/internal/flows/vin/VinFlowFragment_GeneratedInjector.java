/*
 * Declares one method that takes a VinFlowFragment so its dependencies can be injected.
 */
package com.syverix.postad.internal.flows.vin;

public interface VinFlowFragment_GeneratedInjector {
  void injectVinFlowFragment(VinFlowFragment vinFlowFragment);
}
