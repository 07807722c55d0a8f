/*
 * Supplies FlowRouter objects to Dagger, each built around the Router obtained from a provider.
 */
package tj.somon.somontj.model.system;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Wraps the app-wide Cicerone Router.
 */
public final class FlowRouter_Factory implements Factory<FlowRouter> {
  /**
   * Every FlowRouter built here receives whatever Router this provider returns. Routers therefore
   * share one underlying Router only if the provider is bound to a single instance.
   */
  public final Provider<Router> appRouterProvider;

  public FlowRouter_Factory(Provider<Router> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public FlowRouter get() {
    return newInstance(appRouterProvider.get());
  }

  public static FlowRouter_Factory create(Provider<Router> appRouterProvider) {
    return new FlowRouter_Factory(appRouterProvider);
  }

  public static FlowRouter newInstance(Router appRouter) {
    return new FlowRouter(appRouter);
  }
}
