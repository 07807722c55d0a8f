/*
 * Base receiver that runs Hilt field injection for BootOrShutdownReceiver when a broadcast
 * arrives, taking the injector from the component tied to the given context.
 */
package tj.somon.somontj.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class that performs Hilt injection for the
 * {@link tj.somon.somontj.utils.BootOrShutdownReceiver} class when a broadcast is received.
 */
public abstract class Hilt_BootOrShutdownReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object injectedLock = new Object();




  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }


  /**
   * Double-checked locking on the volatile flag injects once per receiver instance even with
   * concurrent calls; later calls skip the lock.
   */
  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootOrShutdownReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootOrShutdownReceiver(UnsafeCasts.<BootOrShutdownReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
