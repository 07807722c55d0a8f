/*
 * Base for the Firebase messaging service that fills in the service's dependencies before it
 * starts. onCreate calls inject, which gets the component from the cached manager, casts it to
 * PushListenerService_GeneratedInjector and passes in this instance. The injected flag turns
 * repeat calls to inject into no-ops.
 */
package tj.somon.somontj.cloudMessaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public final Object componentManagerLock = new Object();

  public volatile ServiceComponentManager componentManager;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check under componentManagerLock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PushListenerService_GeneratedInjector) generatedComponent()).injectPushListenerService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are already set when the messaging
    // service begins its own setup.
    inject();
    super.onCreate();
  }
}
