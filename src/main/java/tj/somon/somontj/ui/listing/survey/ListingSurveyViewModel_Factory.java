/*
 * Builds ListingSurveyViewModel objects from a path string given on each call, plus a
 * SurveyRepository and a PrefManager from providers. get(path) reads both providers and passes the
 * path last, matching the constructor's order. create() only stores the providers.
 */
package tj.somon.somontj.ui.listing.survey;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository;

public final class ListingSurveyViewModel_Factory {
  public final Provider<SurveyRepository> repositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public ListingSurveyViewModel_Factory(Provider<SurveyRepository> repositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public ListingSurveyViewModel get(String path) {
    return newInstance(repositoryProvider.get(), prefManagerProvider.get(), path);
  }

  public static ListingSurveyViewModel_Factory create(
      Provider<SurveyRepository> repositoryProvider, Provider<PrefManager> prefManagerProvider) {
    return new ListingSurveyViewModel_Factory(repositoryProvider, prefManagerProvider);
  }

  /**
   * The path is passed through unchanged, so a null or empty path reaches the view model as it is.
   */
  public static ListingSurveyViewModel newInstance(SurveyRepository repository,
      PrefManager prefManager, String path) {
    return new ListingSurveyViewModel(repository, prefManager, path);
  }
}
