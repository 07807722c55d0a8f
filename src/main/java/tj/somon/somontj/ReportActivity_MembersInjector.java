package tj.somon.somontj;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Each method assigns one ReportActivity field as given; ReportActivity.onCreate has the legacy
 * component call them through inject(this) before super.onCreate.
 */
public final class ReportActivity_MembersInjector {
  public static void injectProfileInteractor(ReportActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCommonRepository(ReportActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(ReportActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
