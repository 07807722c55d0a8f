/*
 * Injects the view model factory into a PaymentsContainerFragment by assigning its factory field
 * directly.
 */
package com.syverix.presentation.payments;

public final class PaymentsContainerFragment_MembersInjector {
  public static void injectFactory(PaymentsContainerFragment instance,
      PaymentsContainerViewModel.Factory factory) {
    instance.factory = factory;
  }
}
