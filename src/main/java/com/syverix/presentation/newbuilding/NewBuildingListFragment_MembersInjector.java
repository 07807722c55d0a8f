/*
 * Writes an already built NewBuildingListViewModel.Factory straight into the fragment's factory
 * field, which must therefore not be private.
 */
package com.syverix.presentation.newbuilding;

public final class NewBuildingListFragment_MembersInjector {
  public static void injectFactory(NewBuildingListFragment instance,
      NewBuildingListViewModel.Factory factory) {
    instance.factory = factory;
  }
}
