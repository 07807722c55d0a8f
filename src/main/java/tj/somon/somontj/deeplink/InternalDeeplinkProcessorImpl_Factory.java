package tj.somon.somontj.deeplink;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InternalDeeplinkProcessorImpl_Factory implements Factory<InternalDeeplinkProcessorImpl> {
  public Provider<Router> routerProvider;

  @Override
  public InternalDeeplinkProcessorImpl get() {
    // The router is resolved on each call, so every get() yields a new processor.
    return newInstance(routerProvider.get());
  }

  public static InternalDeeplinkProcessorImpl newInstance(final Router router) {
    return new InternalDeeplinkProcessorImpl(router);
  }
}
