/*
 * Base for SelectCategoryActivity that injects its fields once, when the activity's context
 * becomes available. It reaches the component by casting itself to the component-holder type.
 */
package tj.somon.somontj.ui.categories.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_SelectCategoryActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SelectCategoryActivity() {
    super();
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
      // The flag is set before calling into the component. The cast to
      // GeneratedComponentManagerHolder throws ClassCastException if the runtime class does not
      // implement that interface.
      injected = true;
      ((SelectCategoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<SelectCategoryActivity>unsafeCast(this)).generatedComponent()).injectSelectCategoryActivity(UnsafeCasts.<SelectCategoryActivity>unsafeCast(this));
    }
  }
}
