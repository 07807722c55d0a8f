/*
 * Three static setters write a ProfileInteractor, an ErrorHandler and an EventTracker into the
 * matching LogInVerifyFragment fields. Each call overwrites whatever that field held before, and
 * the calls are independent of order.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class LogInVerifyFragment_MembersInjector {
  public static void injectProfileInteractor(LogInVerifyFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(LogInVerifyFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(LogInVerifyFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
