/*
 * Static helpers that each assign one dependency, the flow navigator or the view-model factory,
 * directly into a VinFlowFragment field.
 */
package com.syverix.postad.internal.flows.vin;

public final class VinFlowFragment_MembersInjector {
  public static void injectFlowNavigator(VinFlowFragment instance, VinFlowNavigator flowNavigator) {
    instance.flowNavigator = flowNavigator;
  }

  public static void injectFactory(VinFlowFragment instance, VinFlowViewModel.Factory factory) {
    instance.factory = factory;
  }
}
