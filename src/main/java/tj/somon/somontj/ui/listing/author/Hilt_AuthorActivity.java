/*
 * Base activity that fills AuthorActivity's fields once a context is available. The constructor
 * registers a listener that calls inject(). inject() casts the activity to a component holder,
 * gets its component, and passes the activity to injectAuthorActivity.
 */
package tj.somon.somontj.ui.listing.author;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AuthorActivity extends BaseActivity {
  /**
   * Set before injection runs, so any repeat call to inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_AuthorActivity() {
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
      injected = true;
      ((AuthorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAuthorActivity(UnsafeCasts.<AuthorActivity>unsafeCast(this));
    }
  }
}
