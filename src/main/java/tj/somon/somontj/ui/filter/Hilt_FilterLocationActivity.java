/*
 * Makes a FilterLocationActivity fill its own dependencies once its context becomes available,
 * through a listener that the constructor registers and that calls inject.
 */
package tj.somon.somontj.ui.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_FilterLocationActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_FilterLocationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag turns repeated calls into no-ops, so injection happens at most once.
    // Either cast throws ClassCastException if this object is not the expected type.
    if (!injected) {
      injected = true;
      ((FilterLocationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFilterLocationActivity((FilterLocationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
