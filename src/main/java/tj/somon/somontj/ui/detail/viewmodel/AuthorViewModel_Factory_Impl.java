/*
 * Adapts AuthorViewModel_Factory to the AuthorViewModel.Factory interface and forwards the
 * application to the delegate.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.app.Application;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AuthorViewModel_Factory_Impl implements AuthorViewModel.Factory {
  public final AuthorViewModel_Factory delegateFactory;

  public AuthorViewModel_Factory_Impl(AuthorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthorViewModel create(Application application) {
    return delegateFactory.get(application);
  }

  public static Provider<AuthorViewModel.Factory> createFactoryProvider(
      AuthorViewModel_Factory delegateFactory) {
    // InstanceFactory holds this single Impl, so each request to the provider yields the same
    // factory.
    return InstanceFactory.create(new AuthorViewModel_Factory_Impl(delegateFactory));
  }
}
