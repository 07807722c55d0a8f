/*
 * Creates PublishPromoHostImpl from the current Activity and a PublishPromoPaymentController. get
 * resolves both through providers and passes them to newInstance.
 */
package tj.somon.somontj.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PublishPromoHostImpl_Factory implements Factory<PublishPromoHostImpl> {
  public final Provider<Activity> activityProvider;

  public final Provider<PublishPromoPaymentController> controllerProvider;

  public PublishPromoHostImpl_Factory(Provider<Activity> activityProvider,
      Provider<PublishPromoPaymentController> controllerProvider) {
    this.activityProvider = activityProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PublishPromoHostImpl get() {
    // The activity is resolved before the controller. Each call builds a new host around whatever
    // Activity the provider yields at that moment.
    return newInstance(activityProvider.get(), controllerProvider.get());
  }

  public static PublishPromoHostImpl_Factory create(Provider<Activity> activityProvider,
      Provider<PublishPromoPaymentController> controllerProvider) {
    return new PublishPromoHostImpl_Factory(activityProvider, controllerProvider);
  }

  public static PublishPromoHostImpl newInstance(Activity activity,
      PublishPromoPaymentController controller) {
    // The constructor receives the arguments exactly as passed, with no null check.
    return new PublishPromoHostImpl(activity, controller);
  }
}
