/*
 * Supplies EmongoliaInfoState objects through a stateless factory that is shared as one instance.
 */
package com.syverix.presentation.emongolia;

import dagger.internal.Factory;

public final class EmongoliaInfoState_Factory implements Factory<EmongoliaInfoState> {
  @Override
  public EmongoliaInfoState get() {
    // Returns a new state object on each call; nothing is cached.
    return newInstance();
  }

  public static EmongoliaInfoState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmongoliaInfoState newInstance() {
    return new EmongoliaInfoState();
  }

  /**
   * Java class initialization delays building INSTANCE until create first reads it.
   */
  public static final class InstanceHolder {
    public static final EmongoliaInfoState_Factory INSTANCE = new EmongoliaInfoState_Factory();
  }
}
