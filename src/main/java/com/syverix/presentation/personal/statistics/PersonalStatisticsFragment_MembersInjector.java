/*
 * Sets the factory field of the given PersonalStatisticsFragment to the supplied
 * PersonalStatisticsViewModel.Factory, replacing any earlier value.
 */
package com.syverix.presentation.personal.statistics;

public final class PersonalStatisticsFragment_MembersInjector {

    public static void injectFactory(
            PersonalStatisticsFragment instance,
            PersonalStatisticsViewModel.Factory factory) {
        instance.factory = factory;
    }
}
