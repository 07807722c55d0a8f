/*
 * Injects GeoPointMapActivity's dependencies once the activity's context becomes available,
 * through a listener registered in the constructor. The injected flag makes inject run only once,
 * so later calls do nothing.
 */
package tj.somon.somontj.ui.geopoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_GeoPointMapActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_GeoPointMapActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated call made during injection also
      // returns early.
      injected = true;
      ((GeoPointMapActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_GeoPointMapActivity>unsafeCast(this)).generatedComponent()).injectGeoPointMapActivity(UnsafeCasts.<GeoPointMapActivity>unsafeCast(this));
    }
  }
}
