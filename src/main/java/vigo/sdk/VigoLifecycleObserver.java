/*
 * Tracks foreground and background moves through a Lifecycle's ON_START and ON_STOP callbacks and
 * ties SDK work to them. Going to the background records whether an API session was running,
 * closes it, schedules background work and cancels config.cdnUpdater. Coming back cancels
 * background work after the first start, and asks for a balancer update when a svcid exists and
 * config.addBalancer is set. It then restores the default session if one had been running. The
 * static flags carry this state from one callback to the next.
 */
package vigo.sdk;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velvinex.domain.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoLifecycleObserver extends Application implements LifecycleObserver {

    public final String TAG;
    public volatile boolean WAS_SESSION_ACTIVE_BEFORE_MINIMISED = false;
    public static volatile boolean WAS_ANY_ACTIVITY_STARTED;
    public static volatile boolean WAS_APP_MINIMISED;
    public static volatile boolean IS_APP_IN_FOREGROUND;

    public static AtomicBoolean configReqNoSvcid = new AtomicBoolean(false);

    public VigoLifecycleObserver() {
        TAG = "VigoLifecycleObserver";
    }

    /**
     * The observer is added later on the main thread, so this may be called from any thread, but
     * registration is not done when it returns.
     */
    public void registerLifecycle(Lifecycle lifecycle) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                lifecycle.addObserver(VigoLifecycleObserver.this);
                Log.d(TAG, "registerLifecycle: lifecycle registered");
            }
        });
    }

    public void onCreate() {
        super.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        if (config.fatalError) {
            return;
        }

        Log.d(TAG, "App is in foreground");
        try {
            // Background work is cancelled on every start after the first; the first start only
            // sets the flag.
            if (WAS_ANY_ACTIVITY_STARTED) {
                Log.d("BackgrounBackgroundWorkerdWorker", "WAS_ANY_ACTIVITY_STARTED " + WAS_ANY_ACTIVITY_STARTED);
                BackgroundLauncherScheduler.INSTANCE.cancelBackgroundWork(this);
                Log.d("BackgrounBackgroundWorkerdWorker", "Cancel all");
            }
            WAS_ANY_ACTIVITY_STARTED = true;
            IS_APP_IN_FOREGROUND = true;
            String svcid = config.svcidContentTypes.getAnySvcid();
            // With no known svcid the request is only flagged in configReqNoSvcid; nothing in this
            // class resets that flag.
            if (svcid == null) {
                configReqNoSvcid.set(true);
            } else if (config.addBalancer) {
                Vigo.asyncRunUpdateBalancer(svcid);
            }

            // After a real minimise, the default session is restored if one was running at the
            // stop, and any session is closed otherwise. Clearing the flag makes a repeated start
            // skip this block.
            if (WAS_APP_MINIMISED) {
                if (WAS_SESSION_ACTIVE_BEFORE_MINIMISED) {
                    SessionSwitcher.Companion.switchToDefaultSession(config.context);
                } else {
                    Log.d(TAG, "Foreground from Background closeSession");
                    SessionSwitcher.Companion.closeSession();
                }
                WAS_APP_MINIMISED = false;
            }
        } catch (Throwable tr) {
            config.fatalError = true;
            Log.d(TAG, tr.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        if (config.fatalError) {
            return;
        }

        try {
            Log.d(TAG, "App is in background");
            if (IS_APP_IN_FOREGROUND) {
                // Minimized only if it was in foreground before
                WAS_APP_MINIMISED = true;
            }
            IS_APP_IN_FOREGROUND = false;

            // A session counts as active only when VigoSession.apiSession and its apiExecutor are
            // both non-null. The next start reads this value back.
            WAS_SESSION_ACTIVE_BEFORE_MINIMISED = VigoSession.apiSession != null && VigoSession.apiSession.apiExecutor != null;
            Log.d(TAG, "Background minized: " + WAS_SESSION_ACTIVE_BEFORE_MINIMISED);
            // The session closed here is the one appInForeground restores from the saved flag.
            if (this.WAS_SESSION_ACTIVE_BEFORE_MINIMISED && WAS_ANY_ACTIVITY_STARTED) {
                Log.d(TAG, "Background closeSession");
                SessionSwitcher.Companion.closeSession();
            }
            android.util.Log.e("TTTTTT", "getConfigAndScheduleBackgroundWork FROM OBSERVER");
            BackgroundLauncherScheduler.INSTANCE.getConfigAndScheduleBackgroundWork(config.context);
            AsyncTask<Void, Void, Void> cdnUpdater = config.cdnUpdater;
            if (cdnUpdater != null) {
                // cancel(true) may interrupt the task's thread if the task is already running.
                cdnUpdater.cancel(true);
            }
        } catch (Throwable tr) {
            config.fatalError = true;
            Log.d(TAG, tr.getMessage());
        }
    }


}
