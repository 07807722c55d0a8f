/*
 * Supplies the UIStateManager for NegativeReasonState by calling
 * UIStateManagerModule.INSTANCE.provideNegativeReasonUIStateManager each time get() runs, so
 * whether callers share one manager depends on the module, not on this factory. create() needs no
 * arguments and returns the single stateless instance held in InstanceHolder.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory implements Factory<UIStateManager<NegativeReasonState>> {
  @Override
  public UIStateManager<NegativeReasonState> get() {
    return provideNegativeReasonUIStateManager();
  }

  public static UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<NegativeReasonState> provideNegativeReasonUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideNegativeReasonUIStateManager());
  }

  public static final class InstanceHolder {
    public static final UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory();
  }
}
