/*
 * Hilt injection for CreateNewAdActivity: a listener added at construction calls inject() once the
 * Context is available.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tj.somon.somontj.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateNewAdActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CreateNewAdActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Through the BaseActivity override, so a direct call shares the same one-time
                // guard.
                Hilt_CreateNewAdActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so later calls do nothing.
            this.injected = true;
            ((CreateNewAdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateNewAdActivity((CreateNewAdActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
