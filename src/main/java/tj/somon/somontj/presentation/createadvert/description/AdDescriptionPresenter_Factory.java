package tj.somon.somontj.presentation.createadvert.description;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * All five provider fields must be assigned before get() is called; an unset one causes a
 * NullPointerException.
 */
public final class AdDescriptionPresenter_Factory implements Factory<AdDescriptionPresenter> {
  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdDescriptionPresenter get() {
    return newInstance(categoryInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  /**
   * Arguments follow the constructor order. All five types are distinct, so a reordering is caught
   * at compile time.
   */
  public static AdDescriptionPresenter newInstance(CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SchedulersProvider schedulersProvider,
      EventTracker eventTracker, FeatureToggleProvider featureToggleProvider) {
    return new AdDescriptionPresenter(categoryInteractor, commonRepository, schedulersProvider, eventTracker, featureToggleProvider);
  }
}
