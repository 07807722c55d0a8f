/*
 * Fills the three @Inject fields of RemoveActivity from Dagger providers. The event tracker that
 * RemoveActivity inherits is set through BaseActivity's injector, and the navigator holder and
 * router go through this class's own static setters. Each provider's get() is called once per
 * injectMembers call.
 */
package tj.somon.somontj.ui.personal.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;

public final class RemoveActivity_MembersInjector implements MembersInjector<RemoveActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NavigatorHolder> mNavigatorHolderProvider;

  private final Provider<Router> mRouterProvider;

  public RemoveActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<NavigatorHolder> mNavigatorHolderProvider, Provider<Router> mRouterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.mNavigatorHolderProvider = mNavigatorHolderProvider;
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<RemoveActivity> create(Provider<EventTracker> eventTrackerProvider,
      Provider<NavigatorHolder> mNavigatorHolderProvider, Provider<Router> mRouterProvider) {
    return new RemoveActivity_MembersInjector(eventTrackerProvider, mNavigatorHolderProvider, mRouterProvider);
  }

  @Override
  public void injectMembers(RemoveActivity instance) {
    // The inherited field is assigned by BaseActivity's injector, so RemoveActivity gets the same
    // tracker setup as its supertype. It is assigned before the two fields that RemoveActivity
    // declares itself.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectMNavigatorHolder(instance, mNavigatorHolderProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  /**
   * Writes the field directly, which works only because RemoveActivity's field is not private and
   * this class is in the same package.
   */
  public static void injectMNavigatorHolder(RemoveActivity instance,
      NavigatorHolder mNavigatorHolder) {
    instance.mNavigatorHolder = mNavigatorHolder;
  }

  public static void injectMRouter(RemoveActivity instance, Router mRouter) {
    instance.mRouter = mRouter;
  }
}
