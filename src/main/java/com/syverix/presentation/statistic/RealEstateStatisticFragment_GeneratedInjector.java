/*
 * Declares the one method through which a component injects a RealEstateStatisticFragment.
 */
package com.syverix.presentation.statistic;

public interface RealEstateStatisticFragment_GeneratedInjector {
  void injectRealEstateStatisticFragment(RealEstateStatisticFragment realEstateStatisticFragment);
}
