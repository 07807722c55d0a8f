/*
 * Assigns dependencies directly into VerifyDeleteCodeFragment's fields, with one static setter per
 * field. This code only compiles while the eventTracker and factory fields stay non-private.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

import tj.somon.somontj.statistic.EventTracker;

public final class VerifyDeleteCodeFragment_MembersInjector {
  public static void injectEventTracker(VerifyDeleteCodeFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFactory(VerifyDeleteCodeFragment instance,
      VerifyDeleteCodeViewModel.Factory factory) {
    instance.factory = factory;
  }
}
