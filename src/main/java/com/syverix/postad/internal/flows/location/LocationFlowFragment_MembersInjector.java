/*
 * Static setters that assign a LocationFlowNavigator and view-model factory directly into
 * LocationFlowFragment fields, which must remain non-final and package-visible.
 */
package com.syverix.postad.internal.flows.location;

public final class LocationFlowFragment_MembersInjector {
  public static void injectLocationFlowNavigator(LocationFlowFragment instance,
      LocationFlowNavigator locationFlowNavigator) {
    instance.locationFlowNavigator = locationFlowNavigator;
  }

  public static void injectFactory(LocationFlowFragment instance,
      LocationFlowViewModel.Factory factory) {
    instance.factory = factory;
  }
}
