/*
 * Supplies an AdvertDetailRepository by getting a DataComponent from its provider and passing it
 * to KmpAdvertDetailsModule.provideAdvertDetailRepository. get() asks the provider for a
 * DataComponent on every call, so whether that component is shared depends on how the provider was
 * built.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory implements Factory<AdvertDetailRepository> {
  public final Provider<DataComponent> dataComponentProvider;

  public KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory(
      Provider<DataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public AdvertDetailRepository get() {
    return provideAdvertDetailRepository(dataComponentProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory create(
      Provider<DataComponent> dataComponentProvider) {
    return new KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory(dataComponentProvider);
  }

  public static AdvertDetailRepository provideAdvertDetailRepository(DataComponent dataComponent) {
    // The module is reached through its static INSTANCE, so this factory stores no module object.
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideAdvertDetailRepository(dataComponent));
  }
}
