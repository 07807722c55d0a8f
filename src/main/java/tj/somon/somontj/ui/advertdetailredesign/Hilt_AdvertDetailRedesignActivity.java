/*
 * Lets AdvertDetailRedesignActivity receive its injected fields through the inject method it
 * overrides from BaseActivity. The constructor registers a listener that calls inject once the
 * context is available. inject sets the injected flag first, so repeat calls do nothing. It
 * reaches the component by treating this object as a GeneratedComponentManagerHolder, which the
 * object must be at runtime for the cast to succeed.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AdvertDetailRedesignActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AdvertDetailRedesignActivity() {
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
      injected = true;
      ((AdvertDetailRedesignActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAdvertDetailRedesignActivity((AdvertDetailRedesignActivity) UnsafeCasts.<AdvertDetailRedesignActivity>unsafeCast(this));
    }
  }
}
