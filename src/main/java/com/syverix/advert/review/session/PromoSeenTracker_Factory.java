/*
 * Supplies PromoSeenTracker objects through the Factory interface: get() and newInstance() each
 * build a new tracker with the no-argument constructor, while create() hands out the one shared
 * factory kept in InstanceHolder.
 */
package com.syverix.advert.review.session;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoSeenTracker_Factory implements Factory<PromoSeenTracker> {
  @Override
  public PromoSeenTracker get() {
    return newInstance();
  }

  public static PromoSeenTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoSeenTracker newInstance() {
    return new PromoSeenTracker();
  }

  public static final class InstanceHolder {
    public static final PromoSeenTracker_Factory INSTANCE = new PromoSeenTracker_Factory();
  }
}
