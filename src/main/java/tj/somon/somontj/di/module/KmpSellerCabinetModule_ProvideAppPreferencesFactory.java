/*
 * Exposes a SellerCabinetAppPreferences as the AppPreferences type by passing the instance from
 * implProvider to KmpSellerCabinetModule.INSTANCE.provideAppPreferences; get() forwards to the
 * static helper.
 */
package tj.somon.somontj.di.module;

import com.syverix.sellercabinet.domain.repository.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds the app's seller cabinet preferences.
 */
public final class KmpSellerCabinetModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  /**
   * Preferences object handed to the module; fetched on each get().
   */
  public final Provider<SellerCabinetAppPreferences> implProvider;

  public KmpSellerCabinetModule_ProvideAppPreferencesFactory(Provider<SellerCabinetAppPreferences> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AppPreferences get() {
    // No result is kept, so each call goes through the module again.
    return provideAppPreferences(implProvider.get());
  }

  public static KmpSellerCabinetModule_ProvideAppPreferencesFactory create(Provider<SellerCabinetAppPreferences> implProvider) {
    return new KmpSellerCabinetModule_ProvideAppPreferencesFactory(implProvider);
  }

  public static AppPreferences provideAppPreferences(SellerCabinetAppPreferences impl) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideAppPreferences(impl));
  }
}
