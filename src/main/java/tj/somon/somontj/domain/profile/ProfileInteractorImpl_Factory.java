/*
 * Supplies ProfileInteractorImpl to the Dagger graph from three providers: the ProfileRepository
 * interface, a PrefManager and a SchedulersProvider. get() resolves them in that order, and
 * newInstance passes them to the interactor constructor, so the constructor's parameters must stay
 * in the order repository, preferences, schedulers. Because the repository is requested by its
 * interface, the graph's binding decides which implementation arrives; ProfileRepositoryImpl is
 * the one built by the factory in this package.
 */
package tj.somon.somontj.domain.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  public final Provider<ProfileRepository> repositoryProvider;

  public final Provider<PrefManager> preferenceProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public ProfileInteractorImpl_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<PrefManager> preferenceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // Each call resolves the three providers again and constructs a new interactor.
    return newInstance(repositoryProvider.get(), preferenceProvider.get(), schedulersProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      Provider<ProfileRepository> repositoryProvider, Provider<PrefManager> preferenceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProfileInteractorImpl_Factory(repositoryProvider, preferenceProvider, schedulersProvider);
  }

  public static ProfileInteractorImpl newInstance(ProfileRepository repository,
      PrefManager preference, SchedulersProvider schedulersProvider) {
    return new ProfileInteractorImpl(repository, preference, schedulersProvider);
  }
}
