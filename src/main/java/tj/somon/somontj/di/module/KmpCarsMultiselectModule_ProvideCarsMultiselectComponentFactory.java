/*
 * Supplies the CarsMultiselectComponent by resolving a CarsCatalogRepository from its provider and
 * passing it to KmpCarsMultiselectModule.INSTANCE.provideCarsMultiselectComponent. That single
 * repository is the component's only input, and create() and the constructor only store its
 * provider.
 */
package tj.somon.somontj.di.module;

import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository;
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory implements Factory<CarsMultiselectComponent> {
  public final Provider<CarsCatalogRepository> repoProvider;

  public KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory(
      Provider<CarsCatalogRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CarsMultiselectComponent get() {
    // No caching: each call resolves the repository again and asks the module for a component
    // again.
    return provideCarsMultiselectComponent(repoProvider.get());
  }

  public static KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory create(
      Provider<CarsCatalogRepository> repoProvider) {
    return new KmpCarsMultiselectModule_ProvideCarsMultiselectComponentFactory(repoProvider);
  }

  public static CarsMultiselectComponent provideCarsMultiselectComponent(
      CarsCatalogRepository repo) {
    // A null component from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(KmpCarsMultiselectModule.INSTANCE.provideCarsMultiselectComponent(repo));
  }
}
