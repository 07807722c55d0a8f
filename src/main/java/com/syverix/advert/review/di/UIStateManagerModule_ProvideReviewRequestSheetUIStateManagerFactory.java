/*
 * Supplies the UIStateManager for ReviewRequestSheetState: get() forwards to the static
 * provideReviewRequestSheetUIStateManager, which calls UIStateManagerModule.INSTANCE and fails
 * with NullPointerException if the module returns null. The class has no fields, so create() hands
 * back the one shared InstanceHolder.INSTANCE, and since no manager is stored, each get() triggers
 * a new module call.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory implements Factory<UIStateManager<ReviewRequestSheetState>> {
  @Override
  public UIStateManager<ReviewRequestSheetState> get() {
    return provideReviewRequestSheetUIStateManager();
  }

  public static UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<ReviewRequestSheetState> provideReviewRequestSheetUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideReviewRequestSheetUIStateManager());
  }

  public static final class InstanceHolder {
    public static final UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideReviewRequestSheetUIStateManagerFactory();
  }
}
