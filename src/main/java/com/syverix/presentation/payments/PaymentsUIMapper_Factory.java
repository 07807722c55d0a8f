/*
 * Supplies PaymentsUIMapper objects through a stateless Dagger Factory: create returns one shared
 * factory held in a nested class that loads on first use, while get builds a new mapper on each
 * call.
 */
package com.syverix.presentation.payments;

import dagger.internal.Factory;

public final class PaymentsUIMapper_Factory implements Factory<PaymentsUIMapper> {
  @Override
  public PaymentsUIMapper get() {
    return newInstance();
  }

  public static PaymentsUIMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsUIMapper newInstance() {
    return new PaymentsUIMapper();
  }

  public static final class InstanceHolder {
    public static final PaymentsUIMapper_Factory INSTANCE = new PaymentsUIMapper_Factory();
  }
}
