/*
 * Twelve static setters, one for each dependency of MainFlowFragment, each assign their argument
 * straight into the fragment field of the same name. They read nothing and share no state, so the
 * order of calls does not matter. A null argument is stored as is. Each field only holds a value
 * after its setter has run, so the fragment must not use a dependency before injection has
 * happened.
 */
package tj.somon.somontj.ui.main;

import com.github.terrakok.cicerone.Router;
import com.syverix.advert.review.session.ReviewRequestSheetController;
import com.syverix.featuretoggles.FeatureToggleProvider;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.postad.PostAdLauncher;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.ChatFactory;

public final class MainFlowFragment_MembersInjector {
  public static void injectPrefManager(MainFlowFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectProfileInteractor(MainFlowFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSystemMessageNotifier(MainFlowFragment instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }

  public static void injectCommonRepository(MainFlowFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectRouter(MainFlowFragment instance, Router router) {
    // Stores whichever Cicerone Router instance it is given; whether that router is shared with
    // other screens is decided by the caller that passes it.
    instance.router = router;
  }

  public static void injectChatFactory(MainFlowFragment instance, ChatFactory chatFactory) {
    // A later call replaces the earlier ChatFactory, because the setter does a plain assignment.
    instance.chatFactory = chatFactory;
  }

  public static void injectSettingsInteractor(MainFlowFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectEventTracker(MainFlowFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPostAdLauncher(MainFlowFragment instance, PostAdLauncher postAdLauncher) {
    instance.postAdLauncher = postAdLauncher;
  }

  public static void injectReviewSheetController(MainFlowFragment instance,
      ReviewRequestSheetController reviewSheetController) {
    // The parameter type is ReviewRequestSheetController but the field is named
    // reviewSheetController. If either the type or the field is renamed, this setter must be
    // changed to match.
    instance.reviewSheetController = reviewSheetController;
  }

  public static void injectAdvertDetailsLauncher(MainFlowFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectFeatureToggleProvider(MainFlowFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    // The FeatureToggleProvider is stored without being queried, so no toggle is read during
    // injection.
    instance.featureToggleProvider = featureToggleProvider;
  }
}
