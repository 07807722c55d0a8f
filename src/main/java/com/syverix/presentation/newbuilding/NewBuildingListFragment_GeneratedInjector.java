/*
 * Declares the one method through which a component injects a NewBuildingListFragment's fields.
 */
package com.syverix.presentation.newbuilding;

public interface NewBuildingListFragment_GeneratedInjector {
  void injectNewBuildingListFragment(NewBuildingListFragment newBuildingListFragment);
}
