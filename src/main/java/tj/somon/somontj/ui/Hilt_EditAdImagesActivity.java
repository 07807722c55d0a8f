/*
 * Injects an EditAdImagesActivity's fields when the activity's context becomes available. The
 * constructor registers the listener that calls inject(). The injected flag makes injection happen
 * at most once per instance, however often inject() is called.
 */
package tj.somon.somontj.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditAdImagesActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EditAdImagesActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EditAdImagesActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Marked before injecting, so a repeat or nested call is skipped even while injection
            // is still running.
            this.injected = true;
            ((EditAdImagesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditAdImagesActivity((EditAdImagesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
