/*
 * Supplies SellerCardNavigatorImpl for the dependency graph from a PrefManager and an
 * AdvertDetailsLauncher. create stores the two providers, get resolves both on every call, and
 * newInstance runs the constructor. Each get therefore produces a new navigator, while any sharing
 * of the preference manager or launcher comes from the providers themselves.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class SellerCardNavigatorImpl_Factory implements Factory<SellerCardNavigatorImpl> {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;

  public SellerCardNavigatorImpl_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.advertDetailsLauncherProvider = advertDetailsLauncherProvider;
  }

  @Override
  public SellerCardNavigatorImpl get() {
    // Both providers are read in constructor order before the navigator exists; a failing provider
    // ends the call with no navigator built.
    return newInstance(prefManagerProvider.get(), advertDetailsLauncherProvider.get());
  }

  public static SellerCardNavigatorImpl_Factory create(
      Provider<PrefManager> prefManagerProvider,
      Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider) {
    return new SellerCardNavigatorImpl_Factory(prefManagerProvider, advertDetailsLauncherProvider);
  }

  public static SellerCardNavigatorImpl newInstance(PrefManager prefManager,
      AdvertDetailsLauncher advertDetailsLauncher) {
    return new SellerCardNavigatorImpl(prefManager, advertDetailsLauncher);
  }
}
