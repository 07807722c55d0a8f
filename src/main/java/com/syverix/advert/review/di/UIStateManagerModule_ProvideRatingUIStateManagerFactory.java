/*
 * Provides UIStateManager<RatingState> through
 * UIStateManagerModule.INSTANCE.provideRatingUIStateManager, rejecting a null result with
 * NullPointerException. Because the factory holds no state, one instance in InstanceHolder serves
 * every caller of create(), while each get() asks the module anew.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.rating.RatingState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideRatingUIStateManagerFactory implements Factory<UIStateManager<RatingState>> {
  @Override
  public UIStateManager<RatingState> get() {
    return provideRatingUIStateManager();
  }

  public static UIStateManagerModule_ProvideRatingUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<RatingState> provideRatingUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideRatingUIStateManager());
  }

  public static final class InstanceHolder {
    /**
     * Built on first initialization of the holder class, not when the outer factory class loads.
     */
    public static final UIStateManagerModule_ProvideRatingUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideRatingUIStateManagerFactory();
  }
}
