/*
 * Assigns the supplied SimilarDealsViewModel.Factory to the factory field of the given
 * SimilarDealsFragment instance.
 */
package com.syverix.presentation.simulardeals;

public final class SimilarDealsFragment_MembersInjector {

    public static void injectFactory(
            SimilarDealsFragment instance,
            SimilarDealsViewModel.Factory factory
    ) {
        instance.factory = factory;
    }
}
