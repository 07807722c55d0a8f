/*
 * Produces MyPackagesViewModel instances from six stored providers. create or the constructor
 * captures the providers, get resolves each one, and newInstance passes the values to the view
 * model constructor. No dependency is deferred here, so all six providers are queried on every get
 * call.
 */
package tj.somon.somontj.ui.mypackages;

import com.syverix.core.providers.SystemProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.mypackeges.MyPackagesRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class MyPackagesViewModel_Factory {
  public final Provider<MyPackagesRepository> repositoryProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public MyPackagesViewModel_Factory(Provider<MyPackagesRepository> repositoryProvider,
      Provider<SystemProvider> systemProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.systemProvider = systemProvider;
    this.resourcesProvider = resourcesProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Returns a new view model per call. The six provider lookups happen in argument order before
   * construction, so an exception from any of them means no view model is created.
   */
  public MyPackagesViewModel get() {
    return newInstance(repositoryProvider.get(), systemProvider.get(), resourcesProvider.get(), prefManagerProvider.get(), featureToggleProvider.get(), dispatchersProvider.get());
  }

  public static MyPackagesViewModel_Factory create(
      Provider<MyPackagesRepository> repositoryProvider, Provider<SystemProvider> systemProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<PrefManager> prefManagerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MyPackagesViewModel_Factory(repositoryProvider, systemProvider, resourcesProvider, prefManagerProvider, featureToggleProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, letting callers build a view model without providers.
   * Positions map one to one onto the MyPackagesViewModel constructor, and the dispatchers
   * parameter corresponds to the dispatchersProvider field.
   */
  public static MyPackagesViewModel newInstance(MyPackagesRepository repository,
      SystemProvider systemProvider, ResourcesProvider resourcesProvider,
      PrefManager prefManager, FeatureToggleProvider featureToggleProvider,
      DispatcherProvider dispatchers) {
    return new MyPackagesViewModel(repository, systemProvider, resourcesProvider, prefManager, featureToggleProvider, dispatchers);
  }
}
