/*
 * Provides static setters that each store one dependency into the matching field of a given
 * AppActivity. The dependencies cover navigation, preferences, push and deep-link handling,
 * settings, tracking and a view-model factory. The methods share no state and do not rely on each
 * other, so they can run in any order. Each one overwrites its field with the reference passed in,
 * null included. Because the fields are written directly from this class, AppActivity must give
 * them at least package access.
 */
package tj.somon.somontj;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.core.providers.SystemProvider;
import com.syverix.presentation.AppViewModel;

import tj.somon.somontj.deeplink.DeepLinkProcessor;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.push.PushProcessor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AppActivity_MembersInjector {
  /**
   * No null check or copy is made: the reference is stored as given, so the activity and the
   * caller share the same holder object.
   */
  public static void injectNavigationHolder(AppActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectAppLauncher(AppActivity instance, AppLauncher appLauncher) {
    instance.appLauncher = appLauncher;
  }

  public static void injectSystemMessageNotifier(AppActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }

  public static void injectPrefManager(AppActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectPushProcessor(AppActivity instance, PushProcessor pushProcessor) {
    instance.pushProcessor = pushProcessor;
  }

  public static void injectDeepLinkProcessor(AppActivity instance,
      DeepLinkProcessor deepLinkProcessor) {
    instance.deepLinkProcessor = deepLinkProcessor;
  }

  public static void injectSystemProvider(AppActivity instance, SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectAuthorNavigator(AppActivity instance, AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectSettingsInteractor(AppActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(AppActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(AppActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectNotificationProvider(AppActivity instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  /**
   * The parameter is a RemoteSettingsRepository while the field is named settingsRepository, so
   * the field's declared type must be assignable from RemoteSettingsRepository for this assignment
   * to compile.
   */
  public static void injectSettingsRepository(AppActivity instance,
      RemoteSettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectDealDialogUseCase(AppActivity instance,
      GetDealDialogUseCase dealDialogUseCase) {
    instance.dealDialogUseCase = dealDialogUseCase;
  }

  public static void injectAdvertDetailsLauncher(AppActivity instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  /**
   * Takes the nested AppViewModel.Factory type rather than a view model, so only the factory
   * reference is kept on the activity, not a view model instance.
   */
  public static void injectFactory(AppActivity instance, AppViewModel.Factory factory) {
    instance.factory = factory;
  }
}
