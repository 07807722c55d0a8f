/*
 * Implements SimilarDealsViewModel.Factory by passing the advert id and coordinates straight to
 * SimilarDealsViewModel_Factory.get, which adds the provided resources and repository.
 * createFactoryProvider wraps a single adapter in an InstanceFactory, so that provider returns the
 * same factory object on every get.
 */
package com.syverix.presentation.simulardeals;

import com.syverix.domain.common.Coordinates;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SimilarDealsViewModel_Factory_Impl implements SimilarDealsViewModel.Factory {
    public final SimilarDealsViewModel_Factory delegateFactory;

    public SimilarDealsViewModel_Factory_Impl(SimilarDealsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SimilarDealsViewModel create(int advertId, Coordinates coordinates) {
        return delegateFactory.get(
                advertId,
                coordinates);
    }

    public static Provider<SimilarDealsViewModel.Factory> createFactoryProvider(
            SimilarDealsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SimilarDealsViewModel_Factory_Impl(delegateFactory));
    }
}
