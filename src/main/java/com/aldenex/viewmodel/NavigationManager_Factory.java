/*
 * Dagger factory for a NavigationManager that needs no dependencies. Each get call builds a new
 * manager, while create hands back one shared raw-typed factory for any NavEvent type.
 */
package com.aldenex.viewmodel;

import dagger.internal.Factory;

public final class NavigationManager_Factory<NavEvent> implements Factory<NavigationManager<NavEvent>> {
  @Override
  public NavigationManager<NavEvent> get() {
    return newInstance();
  }

  public static <NavEvent> NavigationManager_Factory<NavEvent> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <NavEvent> NavigationManager<NavEvent> newInstance() {
    return new NavigationManager<NavEvent>();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory exists only once create
   * is first called.
   */
  public static final class InstanceHolder {
    @SuppressWarnings({"rawtypes"})
    public static final NavigationManager_Factory INSTANCE = new NavigationManager_Factory();
  }
}
