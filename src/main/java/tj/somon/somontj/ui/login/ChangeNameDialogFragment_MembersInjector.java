/*
 * Static setters that each write one dependency into the matching field of a
 * ChangeNameDialogFragment. The setters share no state, so they can be called in any order, and
 * calling only some of them leaves the other fields untouched.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class ChangeNameDialogFragment_MembersInjector {
  public static void injectProfileInteractor(ChangeNameDialogFragment instance,
      ProfileInteractor profileInteractor) {
    // Assigns the field directly, with no null check, so a null argument is stored as is.
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCommonRepository(ChangeNameDialogFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(ChangeNameDialogFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
