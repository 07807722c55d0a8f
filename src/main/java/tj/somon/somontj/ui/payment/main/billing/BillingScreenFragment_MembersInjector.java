/*
 * Sets a BillingScreenFragment's BillingScreenViewModel.Factory and EventTracker fields by direct
 * assignment. There is one static method per field, and they can be called in any order.
 */
package tj.somon.somontj.ui.payment.main.billing;

import tj.somon.somontj.statistic.EventTracker;

public final class BillingScreenFragment_MembersInjector {
  public static void injectFactory(BillingScreenFragment instance,
      BillingScreenViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(BillingScreenFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
