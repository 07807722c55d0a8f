/*
 * Supplies AdsViewModel instances from three providers: an Android Context, the event tracker and
 * a server time source.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import android.content.Context;

import com.syverix.core.network.providers.ServerTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public AdsViewModel_Factory(Provider<Context> contextProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.contextProvider = contextProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public AdsViewModel get() {
    return newInstance(contextProvider.get(), eventTrackerProvider.get(), serverTimeProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static AdsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    return new AdsViewModel_Factory(contextProvider, eventTrackerProvider, serverTimeProvider);
  }

  public static AdsViewModel newInstance(Context context, EventTracker eventTracker,
      ServerTimeProvider serverTimeProvider) {
    return new AdsViewModel(context, eventTracker, serverTimeProvider);
  }
}
