/*
 * Produces AdDescriptionPresenter objects under Dagger's Factory interface from five providers:
 * category interactor, common repository, schedulers, event tracker and feature toggles. The
 * providers are bound once, via the constructor or create. Every get() resolves them in
 * declaration order and calls newInstance, which always constructs a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.description;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdDescriptionPresenter_Factory implements Factory<AdDescriptionPresenter> {
  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * Stores the five providers unchecked, so a null one only fails with a NullPointerException when
   * get() dereferences it.
   */
  public AdDescriptionPresenter_Factory(Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AdDescriptionPresenter get() {
    // Each provider's get() runs once per call, left to right. If one throws, the remaining
    // providers are skipped and no presenter is returned.
    return newInstance(categoryInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  public static AdDescriptionPresenter_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdDescriptionPresenter_Factory(categoryInteractorProvider, commonRepositoryProvider, schedulersProvider, eventTrackerProvider, featureToggleProvider);
  }

  /**
   * Direct construction from resolved values. Argument order must line up with the presenter
   * constructor, and get() relies on this method for that.
   */
  public static AdDescriptionPresenter newInstance(CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SchedulersProvider schedulersProvider,
      EventTracker eventTracker, FeatureToggleProvider featureToggleProvider) {
    return new AdDescriptionPresenter(categoryInteractor, commonRepository, schedulersProvider, eventTracker, featureToggleProvider);
  }
}
