/*
 * Assigns each dependency of an EditAdActivity straight to its field, with one static method per
 * field, thirteen in all. Each method writes a different field, so the calls do not depend on one
 * another's order. Calling one again replaces the earlier value. No argument is checked, so a null
 * passed in is stored as it is. The methods write the fields directly, so those fields cannot be
 * private, and the activity must stay in this package.
 */
package tj.somon.somontj;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.locationfilter.LocationFilterRepository;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Holds only static methods and has no state of its own; no reference to the activity is kept
 * after a call returns.
 */
public final class EditAdActivity_MembersInjector {
  public static void injectProfileInteractor(EditAdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectMCategoryInteractor(EditAdActivity instance,
      CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  public static void injectSettingsInteractor(EditAdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAdvertInteractor(EditAdActivity instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectCityInteractor(EditAdActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSchedulers(EditAdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCommonRepository(EditAdActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectPersonalRepository(EditAdActivity instance,
      PersonalRepository personalRepository) {
    instance.personalRepository = personalRepository;
  }

  public static void injectLocationFilterRepository(EditAdActivity instance,
      LocationFilterRepository locationFilterRepository) {
    instance.locationFilterRepository = locationFilterRepository;
  }

  public static void injectVinRepository(EditAdActivity instance, VinRepository vinRepository) {
    instance.vinRepository = vinRepository;
  }

  public static void injectEventTracker(EditAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFeatureToggleProvider(EditAdActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  /**
   * This is the last of the thirteen setters; a newly injected field needs its own method of this
   * shape here.
   */
  public static void injectAdvertDetailsLauncher(EditAdActivity instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }
}
