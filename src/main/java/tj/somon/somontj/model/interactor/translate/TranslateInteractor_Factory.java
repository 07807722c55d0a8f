/*
 * Dagger factory that builds a TranslateInteractor from a TranslateRepository provider. create
 * wraps the provider, get resolves it on each call, and newInstance does the construction so
 * generated components can also call it directly.
 */
package tj.somon.somontj.model.interactor.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.repository.translate.TranslateRepository;

public final class TranslateInteractor_Factory implements Factory<TranslateInteractor> {
  private final Provider<TranslateRepository> repositoryProvider;

  public TranslateInteractor_Factory(Provider<TranslateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TranslateInteractor get() {
    // Each call builds a new interactor; whether the repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static TranslateInteractor_Factory create(
      Provider<TranslateRepository> repositoryProvider) {
    return new TranslateInteractor_Factory(repositoryProvider);
  }

  public static TranslateInteractor newInstance(TranslateRepository repository) {
    return new TranslateInteractor(repository);
  }
}
