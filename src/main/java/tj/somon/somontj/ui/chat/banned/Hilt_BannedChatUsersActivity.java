/*
 * Package-private base for BannedChatUsersActivity that runs field injection once a context is
 * available. The constructor registers the listener. inject casts this activity to a component
 * holder and calls injectBannedChatUsersActivity on its component.
 */
package tj.somon.somontj.ui.chat.banned;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

abstract class Hilt_BannedChatUsersActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BannedChatUsersActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Context-available listeners fire during super.onCreate, so commonRepository is already set
    // when BannedChatUsersActivity.onCreate reads it.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag makes later calls no-ops, so the fields are set once per instance.
    if (!injected) {
      injected = true;
      ((BannedChatUsersActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBannedChatUsersActivity((BannedChatUsersActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
