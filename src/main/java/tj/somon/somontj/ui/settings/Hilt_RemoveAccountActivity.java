/*
 * Injects a RemoveAccountActivity's dependencies once its context becomes available: the instance
 * casts itself to a component holder, fetches that component and passes itself to the component's
 * RemoveAccountActivity injector method.
 */
package tj.somon.somontj.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_RemoveAccountActivity extends BaseActivity {
    public boolean injected = false;
    public Hilt_RemoveAccountActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is registered from the constructor, so injection runs on the
        // context-available callback.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag turns later calls into no-ops, so the fields are injected at most once.
        if (!injected) {
            injected = true;
            ((RemoveAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectRemoveAccountActivity(UnsafeCasts.<RemoveAccountActivity>unsafeCast(this));
        }
    }
}
