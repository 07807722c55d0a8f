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
 * Creates a new AdVideoPresenter on every get(). All ten provider fields must be set before that,
 * because get() dereferences each of them.
 */
public final class AdVideoPresenter_Factory implements Factory<AdVideoPresenter> {
  public Provider<ContentResolver> contentResolverProvider;

  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<AdvertInteractor> adInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdVideoPresenter get() {
    // Java evaluates arguments left to right, so the ContentResolver is fetched first. If any
    // provider throws, the later ones are never called and no presenter is built.
    return newInstance(contentResolverProvider.get(), resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), profileInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  /**
   * Builds the presenter from dependencies passed in directly, without going through the provider
   * fields.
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
