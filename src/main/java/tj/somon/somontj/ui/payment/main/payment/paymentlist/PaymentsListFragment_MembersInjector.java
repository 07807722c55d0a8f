/*
 * Static setters that write a view-model factory and an event tracker straight into a
 * PaymentsListFragment's fields, one field per call.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsListFragment_MembersInjector {
  public static void injectFactory(PaymentsListFragment instance,
      PaymentsListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(PaymentsListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
