/*
 * Sets a PaymentInstructionFragment's eventTracker by direct assignment, so that field must be
 * visible within this package.
 */
package tj.somon.somontj.ui.payment.instruction;

import tj.somon.somontj.statistic.EventTracker;

public final class PaymentInstructionFragment_MembersInjector {
  public static void injectEventTracker(PaymentInstructionFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
