/*
 * Injects SendCVActivity's dependencies once the activity has a context, by fetching the component
 * from this activity and calling its injector.
 */
package tj.somon.somontj.ui.detail.cv;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_SendCVActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SendCVActivity() {
    _initHiltInternal();
  }

  /**
   * Registering in the constructor means injection happens automatically when a context becomes
   * available, without the subclass calling inject itself.
   */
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
    // The flag turns repeat calls into no-ops, so the fields are assigned only once.
    if (!injected) {
      injected = true;
      ((SendCVActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSendCVActivity(UnsafeCasts.<SendCVActivity>unsafeCast(this));
    }
  }
}
