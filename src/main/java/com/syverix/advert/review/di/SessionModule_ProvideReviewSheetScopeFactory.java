/*
 * Hands out the CoroutineScope from SessionModule.INSTANCE.provideReviewSheetScope, throwing
 * NullPointerException if the module returns null. Having no fields, the factory is shared:
 * create() returns the single InstanceHolder.INSTANCE, which the JVM builds when the holder class
 * is first initialized.
 */
package com.syverix.advert.review.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class SessionModule_ProvideReviewSheetScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideReviewSheetScope();
  }

  public static SessionModule_ProvideReviewSheetScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideReviewSheetScope() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideReviewSheetScope());
  }

  public static final class InstanceHolder {
    public static final SessionModule_ProvideReviewSheetScopeFactory INSTANCE = new SessionModule_ProvideReviewSheetScopeFactory();
  }
}
