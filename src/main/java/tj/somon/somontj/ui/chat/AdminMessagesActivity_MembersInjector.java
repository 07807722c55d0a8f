/*
 * Assigns four dependencies straight into AdminMessagesActivity fields: a profile interactor, a
 * common repository, a preferences manager and an event tracker. Each static method sets one field
 * and checks nothing, so a null argument leaves that field null. The fields must be visible within
 * this package for these assignments to compile.
 */
package tj.somon.somontj.ui.chat;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class AdminMessagesActivity_MembersInjector {
  public static void injectProfileInteractor(AdminMessagesActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCommonRepository(AdminMessagesActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectPrefManager(AdminMessagesActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectEventTracker(AdminMessagesActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
