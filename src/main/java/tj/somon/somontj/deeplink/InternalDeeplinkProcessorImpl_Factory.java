/*
 * Supplies InternalDeeplinkProcessorImpl to Dagger from one Router provider: get() reads the
 * router on each call and passes it to newInstance, which calls the constructor.
 */
package tj.somon.somontj.deeplink;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InternalDeeplinkProcessorImpl_Factory implements Factory<InternalDeeplinkProcessorImpl> {
  public final Provider<Router> routerProvider;

  public InternalDeeplinkProcessorImpl_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public InternalDeeplinkProcessorImpl get() {
    // Nothing is cached here, so each get() returns a new processor instance.
    return newInstance(routerProvider.get());
  }

  public static InternalDeeplinkProcessorImpl_Factory create(Provider<Router> routerProvider) {
    return new InternalDeeplinkProcessorImpl_Factory(routerProvider);
  }

  public static InternalDeeplinkProcessorImpl newInstance(final Router router) {
    return new InternalDeeplinkProcessorImpl(router);
  }
}
