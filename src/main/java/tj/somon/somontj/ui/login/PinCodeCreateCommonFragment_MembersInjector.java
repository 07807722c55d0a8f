/*
 * Two static setters put a ProfileInteractor and an ErrorHandler into a
 * PinCodeCreateCommonFragment's fields. They keep no state of their own and can run in any order.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class PinCodeCreateCommonFragment_MembersInjector {
  public static void injectProfileInteractor(PinCodeCreateCommonFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectErrorHandler(PinCodeCreateCommonFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
