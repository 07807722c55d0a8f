/*
 * Fills a PaymentsFragment's commonRepository and eventTracker fields through two independent
 * static setters. Each one writes only its own field, so neither depends on the other or on call
 * order.
 */
package tj.somon.somontj.ui.payment;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsFragment_MembersInjector {
  public static void injectCommonRepository(PaymentsFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(PaymentsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
