/*
 * Base class for LogInActivity that injects its fields once a context is available. The
 * constructor registers a listener, and that listener calls inject(), which asks the activity's
 * Hilt component to fill the LogInActivity fields. The injected flag makes the injection happen at
 * most once per instance, whichever path calls inject() first.
 */
package tj.somon.somontj.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_LogInActivity extends BaseActivity {

    public Hilt_LogInActivity() {
        super();
        _initHiltInternal();
    }

    /**
     * Public and mutable, so code outside this class can also read it or reset it.
     */
    public boolean injected = false;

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
        // The flag is set before the component is asked to inject, so a second call, including a
        // re-entrant one, returns without injecting again.
        if (!injected) {
            // The casts assume that this object is both a GeneratedComponentManagerHolder and a
            // LogInActivity; if it is not, a ClassCastException is thrown.
            injected = true;
            ((LogInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectLogInActivity(
                    UnsafeCasts.<LogInActivity>unsafeCast(this));
        }
    }
}
