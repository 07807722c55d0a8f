/*
 * Writes a view model factory straight into the fragment's factory field, so that field must be
 * reachable from this package.
 */
package com.syverix.presentation.statistic;

public final class RealEstateStatisticFragment_MembersInjector {
  public static void injectFactory(RealEstateStatisticFragment instance,
      RealEstateStatisticViewModel.Factory factory) {
    instance.factory = factory;
  }
}
