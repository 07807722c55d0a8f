/*
 * Creates EditVinViewModel instances from an advert id given at call time plus a VinRepository and
 * a SchedulersProvider drawn from providers. get resolves both providers on each call and hands
 * them to newInstance, and create is a static shortcut for the constructor.
 */
package tj.somon.somontj.presentation.vin;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EditVinViewModel_Factory {
  public final Provider<VinRepository> vinRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public EditVinViewModel_Factory(Provider<VinRepository> vinRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.vinRepositoryProvider = vinRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * For example, get(7) resolves the repository and schedulers now and builds a view model for
   * advert 7.
   */
  public EditVinViewModel get(int advertId) {
    return newInstance(advertId, vinRepositoryProvider.get(), schedulersProvider.get());
  }

  public static EditVinViewModel_Factory create(Provider<VinRepository> vinRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new EditVinViewModel_Factory(vinRepositoryProvider, schedulersProvider);
  }

  /**
   * Here the advert id is the first constructor argument, ahead of the repository and schedulers,
   * so any reordering must also be made in get.
   */
  public static EditVinViewModel newInstance(int advertId, VinRepository vinRepository,
      SchedulersProvider schedulers) {
    return new EditVinViewModel(advertId, vinRepository, schedulers);
  }
}
