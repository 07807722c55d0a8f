/*
 * Hilt injection for EditAdActivity: the constructor registers a listener that calls inject() once
 * the Context is available.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tj.somon.somontj.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditAdActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EditAdActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor, so it is registered before onCreate dispatches the Context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EditAdActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set first, so only one call reaches the injector.
            this.injected = true;
            ((EditAdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditAdActivity((EditAdActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
