/*
 * Gives out the UIStateManager for DealDialogState from
 * UIStateManagerModule.INSTANCE.provideDealDialogUIStateManager, with get() forwarding to the
 * static method of the same purpose. A null from the module becomes a NullPointerException rather
 * than being passed on.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideDealDialogUIStateManagerFactory implements Factory<UIStateManager<DealDialogState>> {
  @Override
  public UIStateManager<DealDialogState> get() {
    return provideDealDialogUIStateManager();
  }

  public static UIStateManagerModule_ProvideDealDialogUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<DealDialogState> provideDealDialogUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideDealDialogUIStateManager());
  }

  /**
   * Created once, when this holder class is first initialized, and returned by every create()
   * call.
   */
  public static final class InstanceHolder {
    public static final UIStateManagerModule_ProvideDealDialogUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideDealDialogUIStateManagerFactory();
  }
}
