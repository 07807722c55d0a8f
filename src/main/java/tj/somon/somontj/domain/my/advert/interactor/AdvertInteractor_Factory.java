/*
 * Builds AdvertInteractor objects for the Dagger graph from four providers. get() pulls one remote
 * advert repository, one local repository, one Cloudinary repository and one schedulers provider,
 * then passes them in that order to newInstance, which calls the constructor. The providers are
 * only stored at construction and are not resolved until get() runs, so a dependency that cannot
 * be built fails at that point. create is a static alternative to the constructor with the same
 * arguments.
 */
package tj.somon.somontj.domain.my.advert.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.repository.AdvertRepository;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepository;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class AdvertInteractor_Factory implements Factory<AdvertInteractor> {
  public final Provider<RemoteAdvertRepository> remoteRepositoryProvider;

  public final Provider<AdvertRepository> localRepositoryProvider;

  public final Provider<CloudinaryRepository> cloudinaryRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public AdvertInteractor_Factory(Provider<RemoteAdvertRepository> remoteRepositoryProvider,
      Provider<AdvertRepository> localRepositoryProvider,
      Provider<CloudinaryRepository> cloudinaryRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.cloudinaryRepositoryProvider = cloudinaryRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdvertInteractor get() {
    // All four providers are resolved afresh on every call and a new interactor is built each
    // time; whether the same repositories come back depends on how those providers are scoped.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get(), cloudinaryRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdvertInteractor_Factory create(
      Provider<RemoteAdvertRepository> remoteRepositoryProvider,
      Provider<AdvertRepository> localRepositoryProvider,
      Provider<CloudinaryRepository> cloudinaryRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AdvertInteractor_Factory(remoteRepositoryProvider, localRepositoryProvider, cloudinaryRepositoryProvider, schedulersProvider);
  }

  public static AdvertInteractor newInstance(RemoteAdvertRepository remoteRepository,
      AdvertRepository localRepository, CloudinaryRepository cloudinaryRepository,
      SchedulersProvider schedulersProvider) {
    // Argument order must match the AdvertInteractor constructor: remote, local, Cloudinary,
    // schedulers.
    return new AdvertInteractor(remoteRepository, localRepository, cloudinaryRepository, schedulersProvider);
  }
}
