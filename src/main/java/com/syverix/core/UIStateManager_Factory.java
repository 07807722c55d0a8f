/*
 * Builds UIStateManager objects seeded with a default state. The provider given to the constructor
 * or create() is stored. Each get() reads that provider and hands the value to newInstance(),
 * which passes it to the UIStateManager constructor.
 */
package com.syverix.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIStateManager_Factory<UIState> implements Factory<UIStateManager<UIState>> {
  public final Provider<UIState> defaultStateProvider;

  public UIStateManager_Factory(Provider<UIState> defaultStateProvider) {
    this.defaultStateProvider = defaultStateProvider;
  }

  @Override
  public UIStateManager<UIState> get() {
    // The default state is fetched again on every call rather than once at construction.
    return newInstance(defaultStateProvider.get());
  }

  public static <UIState> UIStateManager_Factory<UIState> create(
      Provider<UIState> defaultStateProvider) {
    return new UIStateManager_Factory<UIState>(defaultStateProvider);
  }

  public static <UIState> UIStateManager<UIState> newInstance(UIState defaultState) {
    return new UIStateManager<UIState>(defaultState);
  }
}
