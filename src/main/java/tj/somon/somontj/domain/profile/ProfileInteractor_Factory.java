/*
 * Supplies ProfileInteractor instances for Dagger. Each get() takes a ProfileRepository from the
 * injected provider and builds a new interactor around it, so this factory keeps no instance of
 * its own.
 */
package tj.somon.somontj.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<ProfileRepository> repositoryProvider;

  public ProfileInteractor_Factory(Provider<ProfileRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileInteractor get() {  
    return newInstance(repositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(Provider<ProfileRepository> repositoryProvider) {  
    return new ProfileInteractor_Factory(repositoryProvider);
  }

  /**
   * Creates the interactor directly from a given repository, without going through a provider.
   */
  public static ProfileInteractor newInstance(ProfileRepository repository) {  
    return new ProfileInteractor(repository);
  }
}
