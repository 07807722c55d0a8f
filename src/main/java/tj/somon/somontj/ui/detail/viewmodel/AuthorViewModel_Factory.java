/*
 * Creates AuthorViewModel from an Application supplied by the caller and a PrefManager taken from
 * a provider.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.app.Application;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class AuthorViewModel_Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public AuthorViewModel_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * The provider is queried on each call, while the application is passed straight through.
   */
  public AuthorViewModel get(Application application) {
    return newInstance(application, prefManagerProvider.get());
  }

  public static AuthorViewModel_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new AuthorViewModel_Factory(prefManagerProvider);
  }

  public static AuthorViewModel newInstance(Application application, PrefManager prefManager) {
    return new AuthorViewModel(application, prefManager);
  }
}
