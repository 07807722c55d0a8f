/*
 * Exposes the view model factory as an EmailSendingViewModel.Factory. create forwards the screen
 * info to the delegate's get, producing a new view model on each call.
 */
package com.syverix.presentation.newbuilding.email_sending;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EmailSendingViewModel_Factory_Impl implements EmailSendingViewModel.Factory {
  public final EmailSendingViewModel_Factory delegateFactory;

  public EmailSendingViewModel_Factory_Impl(EmailSendingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EmailSendingViewModel create(EmailSendingFragment.ScreenInfo screenInfo) {
    return delegateFactory.get(screenInfo);
  }

  /**
   * The returned provider always gives back the single adapter built here.
   */
  public static Provider<EmailSendingViewModel.Factory> createFactoryProvider(
      EmailSendingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EmailSendingViewModel_Factory_Impl(delegateFactory));
  }
}
