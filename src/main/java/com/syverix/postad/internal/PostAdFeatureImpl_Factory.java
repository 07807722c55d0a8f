/*
 * Dagger factory for PostAdFeatureImpl. Each get call builds a new instance through newInstance,
 * while create always returns one shared factory object.
 */
package com.syverix.postad.internal;

import dagger.internal.Factory;

public final class PostAdFeatureImpl_Factory implements Factory<PostAdFeatureImpl> {
  @Override
  public PostAdFeatureImpl get() {
    return newInstance();
  }

  public static PostAdFeatureImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostAdFeatureImpl newInstance() {
    return new PostAdFeatureImpl();
  }

  /**
   * Holder class that delays building the shared factory until create first touches it. JVM class
   * initialization runs that step only once.
   */
  public static final class InstanceHolder {
    public static final PostAdFeatureImpl_Factory INSTANCE = new PostAdFeatureImpl_Factory();
  }
}
