/*
 * Static setters, one per AdActivity dependency, that each store their argument in the matching
 * activity field by plain assignment. The dependencies include interactors, repositories,
 * preference and scheduler helpers, system, language and server time providers, an event tracker,
 * a claim repository, an ad queue, a launcher for advert details, a feature toggle provider and
 * two view model factories. The setters share no state and do not depend on one another, so their
 * order does not matter. None of them checks for null, and every target field must be non-private
 * in AdActivity for the assignment to compile.
 */
package tj.somon.somontj.ui.detail;

import androidx.lifecycle.ViewModelProvider;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.providers.SystemProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.Lazy;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AdActivity_MembersInjector {
  /**
   * Stores a Dagger Lazy rather than the factory itself. The ViewModelProvider.Factory is created
   * only when the activity first calls get, and later calls to get return that same instance, so
   * the cost is not paid at injection time.
   */
  public static void injectFactory(AdActivity instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  /**
   * The field and the setter both keep the m prefix, so renaming the field in AdActivity means
   * changing this assignment too.
   */
  public static void injectMAdvertInteractor(AdActivity instance, AdvertInteractor mAdvertInteractor) {
    instance.mAdvertInteractor = mAdvertInteractor;
  }

  public static void injectCategoryRepository(AdActivity instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectAuthorNavigator(AdActivity instance, AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectProfileInteractor(AdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCategoryInteractor(AdActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSettingsInteractor(AdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectCityInteractor(AdActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectLiteAdInteractor(AdActivity instance,
      LiteAdInteractor liteAdInteractor) {
    instance.liteAdInteractor = liteAdInteractor;
  }

  public static void injectCommonRepository(AdActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectPrefManager(AdActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectSchedulers(AdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(AdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectClaimRepository(AdActivity instance,
      ClaimRepository claimRepository) {
    instance.claimRepository = claimRepository;
  }

  public static void injectYandexAdQueue(AdActivity instance, YandexAdQueue yandexAdQueue) {
    instance.yandexAdQueue = yandexAdQueue;
  }

  public static void injectSystemProvider(AdActivity instance, SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectLanguageProvider(AdActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }

  public static void injectServerTimeProvider(AdActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectAdvertDetailsLauncher(AdActivity instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectFeatureToggleProvider(AdActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Unlike factory, this factory is stored directly rather than behind a Lazy, so it has already
   * been obtained by the time injection runs.
   */
  public static void injectAuthorFactory(AdActivity instance,
      AuthorViewModel.Factory authorFactory) {
    instance.authorFactory = authorFactory;
  }
}
