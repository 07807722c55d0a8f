/*
 * Has a FiltersActivityV1 inject its fields when its context becomes available, using a listener
 * registered from the constructor.
 */
package tj.somon.somontj.ui.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_FiltersActivityV1 extends BaseActivity {
  public boolean injected = false;

  public Hilt_FiltersActivityV1() {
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
    // The flag is set before injecting, so later calls, even after a failed injection, do nothing.
    // Both casts fail with ClassCastException if this object lacks the expected types.
    if (!injected) {
      injected = true;
      ((FiltersActivityV1_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFiltersActivityV1((FiltersActivityV1) UnsafeCasts.unsafeCast(this));
    }
  }
}
