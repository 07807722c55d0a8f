/*
 * Supplies EmongoliaAuthState objects through a stateless factory that is shared as one instance.
 */
package com.syverix.presentation.emongolia;

import dagger.internal.Factory;

public final class EmongoliaAuthState_Factory implements Factory<EmongoliaAuthState> {
  @Override
  public EmongoliaAuthState get() {
    // Returns a new state object on each call; nothing is cached.
    return newInstance();
  }

  public static EmongoliaAuthState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmongoliaAuthState newInstance() {
    return new EmongoliaAuthState();
  }

  /**
   * Java class initialization delays building INSTANCE until create first reads it.
   */
  public static final class InstanceHolder {
    public static final EmongoliaAuthState_Factory INSTANCE = new EmongoliaAuthState_Factory();
  }
}
