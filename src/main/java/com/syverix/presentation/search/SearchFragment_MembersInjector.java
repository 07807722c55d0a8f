/*
 * Assigns the supplied SearchViewModel.Factory to the factory field of the given SearchFragment.
 */
package com.syverix.presentation.search;

public final class SearchFragment_MembersInjector {

    public static void injectFactory(
            SearchFragment instance,
            SearchViewModel.Factory factory
    ) {
        instance.factory = factory;
    }
}
