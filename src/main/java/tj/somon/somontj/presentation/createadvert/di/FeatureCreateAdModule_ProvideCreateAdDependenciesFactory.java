/*
 * Supplies CreateAdDependencies to Dagger by passing thirteen app-level values into
 * FeatureCreateAdModule.provideCreateAdDependencies. create() or the constructor only stores the
 * module and the providers. get() resolves every provider in parameter order and hands the results
 * to the static provideCreateAdDependencies, which calls the module and rejects a null result.
 * Code that already holds the values can call the static method directly.
 */
package tj.somon.somontj.presentation.createadvert.di;

import android.content.ContentResolver;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the feature's dependencies object from the app graph; each get() resolves every provider
 * again, so the caller scopes it (DaggerAppComponent wraps it in DoubleCheck).
 */
public final class FeatureCreateAdModule_ProvideCreateAdDependenciesFactory implements Factory<CreateAdDependencies> {
  /**
   * The module method is an instance method, so the module object is held here and passed back in
   * on each get().
   */
  public final FeatureCreateAdModule module;

  /**
   * Each provider field matches one module parameter, in the same order, and none is called before
   * get().
   */
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CurrencyInteractor> currencyInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ContentResolver> contentResolverProvider;

  public final Provider<Router> routerProvider;

  public final Provider<NavigatorHolder> navigatorHolderProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Stores its arguments without checks, so a null provider shows up only as a
   * NullPointerException when get() reaches it.
   */
  public FeatureCreateAdModule_ProvideCreateAdDependenciesFactory(FeatureCreateAdModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CreateAdDependencies get() {
    // Java evaluates these arguments left to right, so if one provider throws, the ones after it
    // are not called. For example, a failing routerProvider leaves navigatorHolder,
    // commonRepository and eventTracker unresolved.
    return provideCreateAdDependencies(module, profileInteractorProvider.get(), currencyInteractorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), advertInteractorProvider.get(), cityInteractorProvider.get(), schedulersProvider.get(), resourceManagerProvider.get(), contentResolverProvider.get(), routerProvider.get(), navigatorHolderProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static FeatureCreateAdModule_ProvideCreateAdDependenciesFactory create(FeatureCreateAdModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FeatureCreateAdModule_ProvideCreateAdDependenciesFactory(module, profileInteractorProvider, currencyInteractorProvider, categoryInteractorProvider, settingsInteractorProvider, advertInteractorProvider, cityInteractorProvider, schedulersProvider, resourceManagerProvider, contentResolverProvider, routerProvider, navigatorHolderProvider, commonRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Takes resolved values instead of providers, so it resolves nothing itself.
   */
  public static CreateAdDependencies provideCreateAdDependencies(FeatureCreateAdModule instance,
      ProfileInteractor profileInteractor,
      CurrencyInteractor currencyInteractor,
      CategoryInteractor categoryInteractor,
      SettingsInteractor settingsInteractor,
      AdvertInteractor advertInteractor,
      CityInteractor cityInteractor,
      SchedulersProvider schedulers,
      ResourceManager resourceManager,
      ContentResolver contentResolver,
      Router router,
      NavigatorHolder navigatorHolder,
      CommonRepository commonRepository,
      EventTracker eventTracker) {
    // Dagger's check throws a NullPointerException if the module returns null, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAdDependencies(profileInteractor, currencyInteractor, categoryInteractor, settingsInteractor, advertInteractor, cityInteractor, schedulers, resourceManager, contentResolver, router, navigatorHolder, commonRepository, eventTracker));
  }
}
