/*
 * Assigns an EventTracker to a NewPaymentActivity's eventTracker field directly, with no checks.
 */
package tj.somon.somontj.ui.payment;

import tj.somon.somontj.statistic.EventTracker;

public final class NewPaymentActivity_MembersInjector {
  public static void injectEventTracker(NewPaymentActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
