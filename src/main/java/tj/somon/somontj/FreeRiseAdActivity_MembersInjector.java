/*
 * Static setters that each write one dependency into a FreeRiseAdActivity field. They keep no
 * state of their own, so the calls may come in any order, and a repeated call overwrites the
 * earlier value.
 */
package tj.somon.somontj;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Each method assigns one FreeRiseAdActivity field as given, nulls included, so those fields must
 * stay non-private and non-final in this package.
 */
public final class FreeRiseAdActivity_MembersInjector {
  /**
   * The reference is stored as is, so the activity uses the very interactor instance it was
   * handed.
   */
  public static void injectAdvertInteractor(FreeRiseAdActivity instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectEventTracker(FreeRiseAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSchedulers(FreeRiseAdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Unlike the other dependencies, the time provider comes from the core network package rather
   * than from this app's domain or model packages.
   */
  public static void injectServerTimeProvider(FreeRiseAdActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectProfileInteractor(FreeRiseAdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSettingsInteractor(FreeRiseAdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
