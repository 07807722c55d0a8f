/*
 * Builds DeactivateAdvertViewModel objects from one injected dependency plus two values from the
 * caller. The AdvertInteractor comes from a provider, while the advert id and the remove type are
 * passed in. This class implements no factory interface itself;
 * DeactivateAdvertViewModel_Factory_Impl wraps it and forwards its calls to get.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;

public final class DeactivateAdvertViewModel_Factory {
  public final Provider<AdvertInteractor> advertInteractorProvider;

  public DeactivateAdvertViewModel_Factory(Provider<AdvertInteractor> advertInteractorProvider) {
    this.advertInteractorProvider = advertInteractorProvider;
  }

  /**
   * Fetches the interactor from the provider on each call. advertId and removeType pass through
   * unchanged to the constructor, so two calls with the same id still yield separate view models.
   */
  public DeactivateAdvertViewModel get(int advertId, String removeType) {
    return newInstance(advertInteractorProvider.get(), advertId, removeType);
  }

  public static DeactivateAdvertViewModel_Factory create(
      Provider<AdvertInteractor> advertInteractorProvider) {
    return new DeactivateAdvertViewModel_Factory(advertInteractorProvider);
  }

  public static DeactivateAdvertViewModel newInstance(AdvertInteractor advertInteractor, int advertId,
      String removeType) {
    return new DeactivateAdvertViewModel(advertInteractor, advertId, removeType);
  }
}
