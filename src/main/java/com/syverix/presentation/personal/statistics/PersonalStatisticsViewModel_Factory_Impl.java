/*
 * Implements PersonalStatisticsViewModel.Factory by passing the advert id and title straight to
 * PersonalStatisticsViewModel_Factory.get, which adds the provided dependencies.
 */
package com.syverix.presentation.personal.statistics;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PersonalStatisticsViewModel_Factory_Impl implements PersonalStatisticsViewModel.Factory {
    public final PersonalStatisticsViewModel_Factory delegateFactory;

    public PersonalStatisticsViewModel_Factory_Impl(PersonalStatisticsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public PersonalStatisticsViewModel create(int advertId, String advertTitle) {
        return delegateFactory.get(
                advertId,
                advertTitle);
    }

    /**
     * Wraps one adapter in an InstanceFactory, so every get on the returned provider yields that
     * same factory object.
     */
    public static Provider<PersonalStatisticsViewModel.Factory> createFactoryProvider(
            PersonalStatisticsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new PersonalStatisticsViewModel_Factory_Impl(delegateFactory));
    }
}
