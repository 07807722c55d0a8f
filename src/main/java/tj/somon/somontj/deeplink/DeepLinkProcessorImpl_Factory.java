/*
 * Builds DeepLinkProcessorImpl objects for Dagger from five providers: a router, schedulers and
 * three repositories. The constructor stores the providers. Each get() call reads a value from
 * every provider and passes the values, in constructor order, to newInstance, which calls the
 * DeepLinkProcessorImpl constructor directly. The static create and the public constructor both
 * give an equivalent factory. newInstance can also be called on its own when the dependencies are
 * already at hand.
 */
package tj.somon.somontj.deeplink;

import com.github.terrakok.cicerone.Router;
import com.syverix.repository.NewBuildingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class DeepLinkProcessorImpl_Factory implements Factory<DeepLinkProcessorImpl> {
  public final Provider<Router> routerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  public final Provider<NewBuildingRepository> newBuildingRepositoryProvider;

  public DeepLinkProcessorImpl_Factory(Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<NewBuildingRepository> newBuildingRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.newBuildingRepositoryProvider = newBuildingRepositoryProvider;
  }

  @Override
  public DeepLinkProcessorImpl get() {
    // The providers are read in argument order on every call, so whether dependencies are shared
    // between processors depends on how each provider is scoped, not on this factory.
    return newInstance(routerProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), remoteCategoryRepositoryProvider.get(), newBuildingRepositoryProvider.get());
  }

  public static DeepLinkProcessorImpl_Factory create(Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<NewBuildingRepository> newBuildingRepositoryProvider) {
    return new DeepLinkProcessorImpl_Factory(routerProvider, schedulersProvider, commonRepositoryProvider, remoteCategoryRepositoryProvider, newBuildingRepositoryProvider);
  }

  /**
   * Does no provider lookup at all, so a caller that already holds the five dependencies can build
   * a processor without creating the factory.
   */
  public static DeepLinkProcessorImpl newInstance(Router router, SchedulersProvider schedulers,
      CommonRepository commonRepository, RemoteCategoryRepository remoteCategoryRepository,
      NewBuildingRepository newBuildingRepository) {
    return new DeepLinkProcessorImpl(router, schedulers, commonRepository, remoteCategoryRepository, newBuildingRepository);
  }
}
