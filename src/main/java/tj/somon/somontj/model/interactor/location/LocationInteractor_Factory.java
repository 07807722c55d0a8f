/*
 * Supplies LocationInteractor instances by combining a CityInteractor with Android Resources. Each
 * get() takes one value from each stored provider and passes both through newInstance to the
 * LocationInteractor constructor.
 */
package tj.somon.somontj.model.interactor.location;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.city.CityInteractor;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<Resources> resourcesProvider;

  public LocationInteractor_Factory(Provider<CityInteractor> cityInteractorProvider,
      Provider<Resources> resourcesProvider) {
    this.cityInteractorProvider = cityInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocationInteractor get() {
    // Resolves the city interactor before the resources on every call and keeps neither value
    // afterwards.
    return newInstance(cityInteractorProvider.get(), resourcesProvider.get());
  }

  public static LocationInteractor_Factory create(
      Provider<CityInteractor> cityInteractorProvider, Provider<Resources> resourcesProvider) {
    return new LocationInteractor_Factory(cityInteractorProvider, resourcesProvider);
  }

  /**
   * Takes ready values directly and reads no provider field.
   */
  public static LocationInteractor newInstance(CityInteractor cityInteractor,
      Resources resources) {
    return new LocationInteractor(cityInteractor, resources);
  }
}
