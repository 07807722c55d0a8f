/*
 * Declares the one method through which a PaymentsContainerFragment receives its injected
 * dependencies.
 */
package com.syverix.presentation.payments;

public interface PaymentsContainerFragment_GeneratedInjector {
  void injectPaymentsContainerFragment(PaymentsContainerFragment paymentsContainerFragment);
}
