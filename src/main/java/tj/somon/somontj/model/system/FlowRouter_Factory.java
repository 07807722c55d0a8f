package tj.somon.somontj.model.system;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Wraps the app-wide Cicerone Router; appRouterProvider must be set before get() is called.
 */
public final class FlowRouter_Factory implements Factory<FlowRouter> {
  public Provider<Router> appRouterProvider;

  @Override
  public FlowRouter get() {
    return newInstance(appRouterProvider.get());
  }

  public static FlowRouter newInstance(Router appRouter) {
    return new FlowRouter(appRouter);
  }
}
