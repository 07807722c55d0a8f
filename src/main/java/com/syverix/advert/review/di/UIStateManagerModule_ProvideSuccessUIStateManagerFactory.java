/*
 * Provides UIStateManager<SuccessState> from
 * UIStateManagerModule.INSTANCE.provideSuccessUIStateManager, with checkNotNullFromProvides
 * turning a null result into NullPointerException. create() returns a shared stateless instance
 * from InstanceHolder rather than a new object.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.success.SuccessState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideSuccessUIStateManagerFactory implements Factory<UIStateManager<SuccessState>> {
  @Override
  public UIStateManager<SuccessState> get() {
    return provideSuccessUIStateManager();
  }

  public static UIStateManagerModule_ProvideSuccessUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<SuccessState> provideSuccessUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideSuccessUIStateManager());
  }

  /**
   * The shared factory is not created until this holder class is first initialized, which the JVM
   * performs once.
   */
  public static final class InstanceHolder {
    public static final UIStateManagerModule_ProvideSuccessUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideSuccessUIStateManagerFactory();
  }
}
