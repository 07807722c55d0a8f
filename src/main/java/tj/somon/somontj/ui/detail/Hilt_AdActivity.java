/*
 * Injects AdActivity's fields once, when the activity first receives a context. The constructor
 * registers a listener that calls inject. The component comes from casting this object to
 * GeneratedComponentManagerHolder, so that cast fails unless the class chain implements it.
 */
package tj.somon.somontj.ui.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AdActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AdActivity() {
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
    if (!injected) {
      // The flag is set before injecting, so any further call to inject is a no-op.
      injected = true;
      ((AdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAdActivity(UnsafeCasts.<AdActivity>unsafeCast(this));
    }
  }
}
