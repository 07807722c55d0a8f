/*
 * Builds AdCategoryPresenter objects from eight dependency providers under Dagger's Factory
 * interface. The providers are fixed when the factory is made, through either the constructor or
 * the static create method. Each get() call pulls one value from every provider and hands them to
 * newInstance, which runs the presenter constructor. Because that path always uses new, every
 * get() returns a distinct presenter. Whether the dependencies inside it are shared depends on the
 * providers passed in.
 */
package tj.somon.somontj.presentation.createadvert.category;

import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.createadvert.base.PostAdAnalyticsHelper;
import tj.somon.somontj.statistic.EventTracker;

public final class AdCategoryPresenter_Factory implements Factory<AdCategoryPresenter> {
  /**
   * These provider fields are public and final, assigned once in the constructor and never
   * replaced. Their order here matches the argument order that get() passes to newInstance.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<AdvertInteractor> adInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<PermissionsRepository> permissionsRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PostAdAnalyticsHelper> postAdAnalyticsHelperProvider;

  /**
   * Stores each provider without checking it. A null provider shows up only as a
   * NullPointerException when get() later calls it.
   */
  public AdCategoryPresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PostAdAnalyticsHelper> postAdAnalyticsHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.postAdAnalyticsHelperProvider = postAdAnalyticsHelperProvider;
  }

  @Override
  public AdCategoryPresenter get() {
    // Java evaluates arguments left to right, so the eight providers are queried once each in this
    // fixed order. If one throws, the later providers are not called and no presenter is built.
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), postAdAnalyticsHelperProvider.get());
  }

  /**
   * Does the same as the constructor, and returns a new factory on every call rather than a cached
   * one.
   */
  public static AdCategoryPresenter_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PostAdAnalyticsHelper> postAdAnalyticsHelperProvider) {
    return new AdCategoryPresenter_Factory(resourcesProvider, adInteractorProvider, categoryInteractorProvider, permissionsRepositoryProvider, profileInteractorProvider, schedulersProvider, eventTrackerProvider, postAdAnalyticsHelperProvider);
  }

  /**
   * Builds a presenter straight from dependencies that are already resolved, without touching any
   * provider. get() delegates here, so both paths construct the presenter the same way.
   */
  public static AdCategoryPresenter newInstance(ResourcesProvider resourcesProvider,
      AdvertInteractor adInteractor, CategoryInteractor categoryInteractor,
      PermissionsRepository permissionsRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker,
      PostAdAnalyticsHelper postAdAnalyticsHelper) {
    return new AdCategoryPresenter(resourcesProvider, adInteractor, categoryInteractor, permissionsRepository, profileInteractor, schedulersProvider, eventTracker, postAdAnalyticsHelper);
  }
}
