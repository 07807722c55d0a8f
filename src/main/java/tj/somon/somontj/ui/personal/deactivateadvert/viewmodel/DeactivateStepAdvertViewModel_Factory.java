/*
 * Builds DeactivateStepAdvertViewModel objects from one injected dependency plus one value from
 * the caller. The SurveyRepository comes from a provider, and the path string is passed in.
 * DeactivateStepAdvertViewModel_Factory_Impl wraps this class and forwards its calls to get.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

import dagger.internal.Provider;

import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository;

public final class DeactivateStepAdvertViewModel_Factory {
  public final Provider<SurveyRepository> repositoryProvider;

  public DeactivateStepAdvertViewModel_Factory(Provider<SurveyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call and passes path through unchanged. Each step
   * view model therefore gets whatever repository the provider returns at that moment.
   */
  public DeactivateStepAdvertViewModel get(String path) {
    return newInstance(repositoryProvider.get(), path);
  }

  public static DeactivateStepAdvertViewModel_Factory create(
      Provider<SurveyRepository> repositoryProvider) {
    return new DeactivateStepAdvertViewModel_Factory(repositoryProvider);
  }

  public static DeactivateStepAdvertViewModel newInstance(SurveyRepository repository,
      String path) {
    return new DeactivateStepAdvertViewModel(repository, path);
  }
}
