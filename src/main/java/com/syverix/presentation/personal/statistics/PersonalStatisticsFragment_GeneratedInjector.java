/*
 * Declares one method that takes a PersonalStatisticsFragment so its dependencies can be injected.
 */
package com.syverix.presentation.personal.statistics;

public interface PersonalStatisticsFragment_GeneratedInjector {
  void injectPersonalStatisticsFragment(PersonalStatisticsFragment personalStatisticsFragment);
}
