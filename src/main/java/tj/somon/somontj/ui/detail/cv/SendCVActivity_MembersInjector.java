/*
 * Static helpers that each assign one dependency straight into a SendCVActivity field, so those
 * fields must be visible from this package.
 */
package tj.somon.somontj.ui.detail.cv;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class SendCVActivity_MembersInjector {
  /**
   * There is no null check, so whatever value is passed is stored.
   */
  public static void injectPresenterFactory(SendCVActivity instance,
      CvPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectEventTracker(SendCVActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectCommonRepository(SendCVActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
