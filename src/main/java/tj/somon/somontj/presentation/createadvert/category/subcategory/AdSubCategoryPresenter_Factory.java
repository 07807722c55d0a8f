package tj.somon.somontj.presentation.createadvert.category.subcategory;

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

/**
 * Every provider field is public and starts unset, so each must be assigned before get() is
 * called. Otherwise get() throws a NullPointerException.
 */
public final class AdSubCategoryPresenter_Factory implements Factory<AdSubCategoryPresenter> {
  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<AdvertInteractor> adInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<PermissionsRepository> permissionsRepositoryProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<PostAdAnalyticsHelper> postAdAnalyticsHelperProvider;

  @Override
  public AdSubCategoryPresenter get() {
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), postAdAnalyticsHelperProvider.get());
  }

  /**
   * The argument order must match the constructor's. All eight parameter types differ, so swapping
   * two fails to compile instead of silently miswiring.
   */
  public static AdSubCategoryPresenter newInstance(ResourcesProvider resourcesProvider,
      AdvertInteractor adInteractor, CategoryInteractor categoryInteractor,
      PermissionsRepository permissionsRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker,
      PostAdAnalyticsHelper postAdAnalyticsHelper) {
    return new AdSubCategoryPresenter(resourcesProvider, adInteractor, categoryInteractor, permissionsRepository, profileInteractor, schedulersProvider, eventTracker, postAdAnalyticsHelper);
  }
}
