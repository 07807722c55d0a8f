/*
 * Supplies the CarsCatalogRepository from two inputs: the cars-multiselect DataComponent and the
 * app's PrefManager. get() resolves the DataComponent provider first and the PrefManager provider
 * second. The static provideCarsCatalogRepository then hands both to
 * KmpCarsMultiselectModule.INSTANCE and rejects a null result. This DataComponent is the
 * carsmultiselect type, not the advert-details type with the same simple name.
 */
package tj.somon.somontj.di.module;

import com.syverix.carsmultiselect.data.di.DataComponent;
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory implements Factory<CarsCatalogRepository> {
  public final Provider<DataComponent> dataComponentProvider;

  public final Provider<PrefManager> prefManagerProvider;

  /**
   * Both providers are stored as given, and create() builds a fresh factory around the same pair
   * on each call.
   */
  public KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory(
      Provider<DataComponent> dataComponentProvider, Provider<PrefManager> prefManagerProvider) {
    this.dataComponentProvider = dataComponentProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public CarsCatalogRepository get() {
    return provideCarsCatalogRepository(dataComponentProvider.get(), prefManagerProvider.get());
  }

  public static KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory create(
      Provider<DataComponent> dataComponentProvider, Provider<PrefManager> prefManagerProvider) {
    return new KmpCarsMultiselectModule_ProvideCarsCatalogRepositoryFactory(dataComponentProvider, prefManagerProvider);
  }

  public static CarsCatalogRepository provideCarsCatalogRepository(DataComponent dataComponent,
      PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(KmpCarsMultiselectModule.INSTANCE.provideCarsCatalogRepository(dataComponent, prefManager));
  }
}
