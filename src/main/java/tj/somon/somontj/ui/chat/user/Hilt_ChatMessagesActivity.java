/*
 * Base class for ChatMessagesActivity that fills its injected fields once the activity has a
 * context. The constructor registers a context-available listener that calls inject. The injected
 * flag is set before the component's injector runs, so later calls do nothing and injection
 * happens at most once per instance.
 */
package tj.somon.somontj.ui.chat.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_ChatMessagesActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ChatMessagesActivity() {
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
      ((ChatMessagesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatMessagesActivity(UnsafeCasts.<ChatMessagesActivity>unsafeCast(this));
    }
  }
}
