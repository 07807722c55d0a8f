/*
 * Builds AdVideoPresenter instances from ten Providers, the first an Android ContentResolver and
 * the rest interactors, a repository, schedulers, a tracker and feature toggles. The constructor
 * and create only store the providers. get resolves all ten in field order and hands them to
 * newInstance, which calls the presenter constructor, so each get yields a fresh presenter.
 * Whether presenters share a dependency is decided by each provider's scope, not here.
 */
package tj.somon.somontj.presentation.createadvert.video;

import android.content.ContentResolver;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Creates a new AdVideoPresenter on every get().
 */
public final class AdVideoPresenter_Factory implements Factory<AdVideoPresenter> {
  /**
   * The only Android framework dependency here; the presenter receives the resolver itself, not a
   * Context.
   */
  public final Provider<ContentResolver> contentResolverProvider;

  /**
   * Supplies the ResourcesProvider that newInstance receives under the name resources.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Yields the AdvertInteractor that is passed on as adInteractor.
   */
  public final Provider<AdvertInteractor> adInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Holds a Provider whose get returns the FeatureToggleProvider, the presenter's last argument.
   */
  public final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * Stores the ten providers without calling any of them.
   */
  public AdVideoPresenter_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Asks every provider again on each call, left to right. A provider that throws stops
   * construction, and the providers after it are not asked.
   */
  @Override
  public AdVideoPresenter get() {
    return newInstance(contentResolverProvider.get(), resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), profileInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  /**
   * Static counterpart of the constructor; returns a new factory on every call.
   */
  public static AdVideoPresenter_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdVideoPresenter_Factory(contentResolverProvider, resourcesProvider, adInteractorProvider, categoryInteractorProvider, settingsInteractorProvider, profileInteractorProvider, commonRepositoryProvider, schedulersProvider, eventTrackerProvider, featureToggleProvider);
  }

  /**
   * Builds a presenter directly from ready instances, skipping the providers. The arguments go
   * through unchanged and in the same order.
   */
  public static AdVideoPresenter newInstance(ContentResolver contentResolver,
      ResourcesProvider resources, AdvertInteractor adInteractor,
      CategoryInteractor categoryInteractor, SettingsInteractor settingsInteractor,
      ProfileInteractor profileInteractor, CommonRepository commonRepository,
      SchedulersProvider schedulers, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    return new AdVideoPresenter(contentResolver, resources, adInteractor, categoryInteractor, settingsInteractor, profileInteractor, commonRepository, schedulers, eventTracker, featureToggleProvider);
  }
}
