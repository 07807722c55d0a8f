/*
 * Creates ProfileReviewsNavigatorImpl by constructor injection. get takes the current
 * FragmentActivity and AdvertDetailsLauncher from their providers and passes them to newInstance,
 * which calls the constructor directly.
 */
package tj.somon.somontj.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileReviewsNavigatorImpl_Factory implements Factory<ProfileReviewsNavigatorImpl> {
  public final Provider<FragmentActivity> activityProvider;

  public final Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;

  public ProfileReviewsNavigatorImpl_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider) {
    this.activityProvider = activityProvider;
    this.advertDetailsLauncherProvider = advertDetailsLauncherProvider;
  }

  @Override
  public ProfileReviewsNavigatorImpl get() {
    // The providers are resolved in argument order, activity first and launcher second. Every call
    // builds a separate navigator, so this factory shares no state between navigators.
    return newInstance(activityProvider.get(), advertDetailsLauncherProvider.get());
  }

  public static ProfileReviewsNavigatorImpl_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider) {
    return new ProfileReviewsNavigatorImpl_Factory(activityProvider, advertDetailsLauncherProvider);
  }

  public static ProfileReviewsNavigatorImpl newInstance(FragmentActivity activity,
      AdvertDetailsLauncher advertDetailsLauncher) {
    // No null check is made here, unlike the module-backed factories; the constructor receives
    // exactly what was passed.
    return new ProfileReviewsNavigatorImpl(activity, advertDetailsLauncher);
  }
}
