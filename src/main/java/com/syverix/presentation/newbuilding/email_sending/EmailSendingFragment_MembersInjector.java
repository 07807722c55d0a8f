/*
 * Gives the fragment its view model factory by assigning the factory field directly.
 */
package com.syverix.presentation.newbuilding.email_sending;

public final class EmailSendingFragment_MembersInjector {
  public static void injectFactory(EmailSendingFragment instance,
      EmailSendingViewModel.Factory factory) {
    instance.factory = factory;
  }
}
