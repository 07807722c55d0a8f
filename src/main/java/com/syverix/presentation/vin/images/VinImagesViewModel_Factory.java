/*
 * Builds VinImagesViewModel instances from a caller-supplied VinScannerArgs plus four dependencies
 * drawn from Dagger providers: two repositories, a schedulers provider and a resources provider.
 * The constructor, or the static create, only stores the providers and resolves nothing at that
 * point. Each get call reads all four providers and passes their values, together with the args,
 * to newInstance, which is the only place here that invokes the view model constructor. The args
 * come first in that argument order, followed by the dependencies in the same order as the fields.
 */
package com.syverix.presentation.vin.images;

import com.syverix.presentation.vin.images.util.VinScannerArgs;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class VinImagesViewModel_Factory {
  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<VinRepository> vinRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public VinImagesViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<VinRepository> vinRepositoryProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.vinRepositoryProvider = vinRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * All four providers are read on every call, so each new view model receives whatever instances
   * those bindings yield at that moment.
   */
  public VinImagesViewModel get(VinScannerArgs defaultDocuments) {
    return newInstance(defaultDocuments, commonRepositoryProvider.get(), vinRepositoryProvider.get(), schedulersProvider.get(), resourcesProvider.get());
  }

  public static VinImagesViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<VinRepository> vinRepositoryProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new VinImagesViewModel_Factory(commonRepositoryProvider, vinRepositoryProvider, schedulersProvider, resourcesProvider);
  }

  /**
   * Takes already resolved dependencies, so a view model can be built without any providers.
   */
  public static VinImagesViewModel newInstance(VinScannerArgs defaultDocuments,
      CommonRepository commonRepository, VinRepository vinRepository,
      SchedulersProvider schedulersProvider, ResourcesProvider resourcesProvider) {
    return new VinImagesViewModel(defaultDocuments, commonRepository, vinRepository, schedulersProvider, resourcesProvider);
  }
}
