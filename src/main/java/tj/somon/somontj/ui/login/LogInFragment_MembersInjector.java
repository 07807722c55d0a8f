/*
 * Four static setters assign a profile interactor, an error handler, an event tracker and a
 * PrefManager straight into the matching LogInFragment fields. They keep no state and do not
 * depend on each other, so the order of calls does not matter.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class LogInFragment_MembersInjector {
  public static void injectProfileInteractor(LogInFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(LogInFragment instance, ErrorHandler errorHandler) {
    // A null argument is stored as is, because nothing here rejects it.
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(LogInFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(LogInFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
