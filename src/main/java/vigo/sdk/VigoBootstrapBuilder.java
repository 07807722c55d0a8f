/*
 * Configures the SDK and creates VigoSession objects for services. getInstance makes one shared
 * builder that keeps a weak reference to the context and the cid, and its constructor sets up
 * logging, the service-to-content-type binding, storage and the lifecycle observer in the shared
 * config. Option methods write flags into config and return this, so calls can be chained. build
 * checks the custom metadata, then creates and initialises a session; for API services it also
 * saves boot parameters and schedules background work. Most steps are skipped once
 * config.fatalError is set. Any Throwable caught here sets that flag, except an Exception in the
 * constructor, which is only logged.
 */
package vigo.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velvinex.domain.Log;
import com.velvinex.domain.SessionContentType;

import java.lang.ref.WeakReference;
import java.util.Map;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.transporttest.TriggersManager;

/**
 * VIGO builder of sessions. Allows to set options before building a session
 */
public class VigoBootstrapBuilder {

    private static final String TAG = "VigoBootstrapBuilder";
    /**
     * Written only inside the synchronized getInstance; volatile lets other threads read it
     * without taking the lock.
     */
    public static volatile VigoBootstrapBuilder instance;
    /**
     * Held weakly so the builder does not keep the context alive. get() can return null once the
     * context is collected, and withDebug and build test for that before using it.
     */
    public WeakReference<Context> context;
    public String cid;

    /**
     * The setup done here must come before withApiSvcid or build, because those read
     * config.svcidContentTypes and config.storage, which are created here.
     */
    public VigoBootstrapBuilder(Context context, String cid) {
        try {
            if (!config.fatalError) {
                this.cid = cid;
                this.context = new WeakReference<>(context);

                Log.init(context, context.getFilesDir(), false, config.DEBUG);

                config.svcidContentTypes = new ServiceToContentTypeBinding();
                config.storage = new Storage(context);
                config.observer.registerLifecycle(ProcessLifecycleOwner.get().getLifecycle());
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } catch (Throwable t) {
            config.fatalError = true;
            Log.e(TAG, t.getMessage());
        }
    }

    /**
     * Get builder singleton instance, updating the cid of running sessions if it has changed
     *
     * @param context - application context
     * @param cid     - client id
     * @return instance of VigoBootstrapBuilder
     */
    public static synchronized VigoBootstrapBuilder getInstance(Context context, String cid) {
        // Only the first call constructs the builder. Later calls ignore the context argument and
        // only compare the cid.
        if (instance == null) {
            instance = new VigoBootstrapBuilder(context, cid);
        }
        try {
            if (config.fatalError) {
                return instance;
            }
            // in case if cid has been updated
            if (cid == null) cid = "";
            if (!cid.equals(instance.cid)) {
                Log.d(TAG, "updating cid...");

                int index = -1;
                // Pauses API collection on each session that has an apiExecutor and stops every
                // other session. index ends at the last paused session, which is the only one
                // resumed after the switch.
                for (int i = 0; i < config.bootstraps.size(); ++i) {
                    VigoSession session = config.bootstraps.get(i);
                    if (session.apiExecutor != null) {
                        session.collectApiChangesOFF();
                        index = i;
                    } else {
                        session.stop();
                    }
                }

                // Both copies of cid are updated together, because saveBootParams reads config.cid
                // rather than this field.
                instance.cid = cid;
                config.cid = cid;
                if (index != -1) {
                    VigoSession session = config.bootstraps.get(index);
                    session.collectApiChangesON();
                }
            }

        } catch (Throwable throwable) {
            Log.d(TAG, throwable.getMessage());
            config.fatalError = true;
        }
        return instance;
    }

    /**
     * Set flag to add stars
     *
     * @return instance of VigoBootstrapBuilder
     */
    public VigoBootstrapBuilder withStars() {
        try {
            if (config.fatalError) {
                return this;
            }
            // build passes config.addStars to VigoSession.init, so this must be set before
            // building to take effect.
            config.addStars = true;
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
        return this;
    }

    /**
     * Register the service id as an API content type
     *
     * @return instance of VigoBootstrapBuilder
     */
    public VigoBootstrapBuilder withApiSvcid(String svcid) {
        try {
            if (!config.fatalError) {
                // Registration must come before build, which asks this binding for the service's
                // type when deciding whether to save boot parameters.
                if (config.svcidContentTypes != null)
                    config.svcidContentTypes.register(svcid, SessionContentType.API);
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
        return this;
    }


    /**
     * Enable DEBUG mode and reinitialize logging
     *
     * @return instance of VigoBootstrapBuilder
     */
    public VigoBootstrapBuilder withDebug() {
        try {
            if (!config.fatalError) {
                // Logging is initialised again because the constructor set it up with the earlier
                // debug value.
                config.DEBUG = true;
                Context ctx = context.get();
                if (ctx != null) {
                    Log.init(ctx, context.get().getFilesDir(), false, config.DEBUG);
                }
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
        return this;
    }

    /**
     * Build a session for the service
     *
     * @param svcid - service Id
     * @return - a VigoSession
     */
    public VigoSession build(@NonNull String svcid) {
        return build(svcid, null);
    }

    /**
     * Build a session for the service
     *
     * @param svcid - service Id
     * @param data  - a Map with custom metadata
     * @return - a VigoSession, or null if the custom metadata is too big
     */
    public VigoSession build(@NonNull String svcid, Map<String, String> data) {
        // Metadata is rejected, and null returned before any session exists, if it has more than
        // config.CUSTOM_FIELDS_NUMBER entries or any key or value longer than
        // config.CUSTOM_FIELDS_MAX_SYMBOLS characters.
        if (data != null) {
            if (data.size() > config.CUSTOM_FIELDS_NUMBER) {
                Log.e(TAG, "Too big custom fields map");
                return null;
            }
            for (Map.Entry<String, String> pair : data.entrySet()) {
                if (pair.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                    Log.e(TAG, "Too long key: " + pair.getKey());
                    return null;
                }
                if (pair.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                    Log.e(TAG, "Too long value: " + pair.getValue());
                    return null;
                }
            }
        }
        // Once validation passes, a session object is returned even when the SDK is disabled; it
        // is just left uninitialised.
        VigoSession session = new VigoSession(svcid, data);

        try {
            if (config.fatalError) {
                return session;
            }

            Context task = context.get();
            // false marks this path; buildInternal passes true. A null context still reaches init,
            // but the triggers manager is set up only with a live one.
            VigoSession.init(task, cid, svcid, config.addStars, false);
            if (task != null) TriggersManager.INSTANCE.init(task);
        } catch (Throwable throwable) {
            config.fatalError = true;
            Log.d(TAG, throwable.getMessage());
        }
        // Also reached after a caught initialisation failure, but not after the early fatalError
        // return. Only API services get boot parameters saved and background work scheduled.
        SessionContentType type = config.svcidContentTypes.determineType(svcid);
        if (type == SessionContentType.API) {
            saveBootParams(svcid, data);
        }
        if (config.svcidContentTypes.determineType(svcid) == SessionContentType.API) {
            BackgroundLauncherScheduler.INSTANCE.getConfigAndScheduleBackgroundWork(context.get());
        }
        return session;
    }

    /**
     * Internal use only
     */
    public VigoSession buildInternal(BootParamsStorage.BootParams bootParams, String svcid) {
        // Rebuilds a session from stored boot parameters. The saved service URL and debug flag
        // replace the current ones, and logging is reinitialised with that flag before init.
        VigoSession session = new VigoSession(svcid, bootParams.getCustomFields());

        try {
            if (config.fatalError) {
                return session;
            }

            ServiceConfig.url = bootParams.getUrl();
            config.DEBUG = bootParams.getDebug();
            Log.init(context.get(), context.get().getFilesDir(), false, config.DEBUG);

            Context task = context.get();
            VigoSession.init(task, cid, svcid, config.addStars, true);
            if (task != null) TriggersManager.INSTANCE.init(task);
        } catch (Throwable throwable) {
            config.fatalError = true;
            Log.d(TAG, throwable.getMessage());
        }
        return session;
    }

    public final void saveBootParams(String svcid, Map<String, String> data) {
        // Stores the service id, config.cid and the custom fields through BootParamsStorage in the
        // preferences kept by config.storage.
        BootParamsStorage bootParamsStorage = new BootParamsStorage(config.storage.getSharedPreferences());
        bootParamsStorage.saveBootParams(svcid, config.cid, data);
        bootParamsStorage.getSavedBootParams();
    }

    /**
     * Get the API session, building it if needed, and enable collecting API changes
     *
     * @param svcid - service Id
     * @return current API session
     */
    public synchronized VigoSession getApiSession(String svcid) {
        try {
            // The API session lives in a static field of VigoSession and is built only once, so a
            // later call with a different svcid returns the existing session.
            if (VigoSession.apiSession == null) {
                VigoSession.apiSession = this.build(svcid);
            }
            if (config.fatalError) {
                return VigoSession.apiSession;
            }
            if (VigoSession.apiSession != null) {
                VigoSession.apiSession.collectApiChangesON();
            }
        } catch (Throwable throwable) {
            config.fatalError = true;
            Log.d(TAG, throwable.getMessage());
        }
        return VigoSession.apiSession;
    }
}
