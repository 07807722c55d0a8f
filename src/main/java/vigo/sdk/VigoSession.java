/*
 * Runs an SDK measurement session. init does the process-wide setup, each instance registers
 * itself in config.bootstraps, and the class drives API-change collection with a self-rescheduling
 * heartbeat, API measurement reporting, teardown, and the launch of a feedback activity. Shared
 * state lives in the static config class (vigo, svcidContentTypes, bootstraps, fatalError). Nearly
 * every method checks config.fatalError first and sets it when a Throwable escapes, so one failure
 * turns later calls into no-ops. Collection and feedback do nothing while config.vigo is null, so
 * init must run first. Feedback has to be shown before stop, because stop removes the session from
 * bootstraps and showFeedbackPopup then refuses it.
 */
package vigo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.velvinex.domain.Log;
import com.velvinex.domain.SessionContentType;
import com.velvinex.transporttest.TransportTestConfigsRepository;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.transporttest.TransportTestConfigManager;
import vigo.sdk.transporttest.TransportTestExecutor;
import vigo.sdk.transporttest.TransportTestLauncher;
import vigo.sdk.utils.Sender;
import vigo.sdk.utils.SenderType;
import vigo.sdk.utils.VigoSessionInfo;

public class VigoSession {
    public static final EventSender sender = new EventSender();
    /**
     * The first session to start API collection claims this slot and later sessions never replace
     * it; only collectApiChangesOFF(true) clears it.
     */
    public volatile static VigoSession apiSession = null;
    /**
     * showFeedbackPopup lets this instance open the popup even when its wid is empty.
     */
    public volatile static VigoSession serviceSession = null;
    /**
     * Source of session ids, starting at 0; volatile alone would not make count++ atomic, so the
     * constructor increments it while holding the config.bootstraps lock.
     */
    public volatile static int count = 0;
    public volatile boolean active = false;
    public boolean isBackgroundMode = false;
    /**
     * Key into config.bootstraps; showFeedbackPopup treats a missing entry under this id as a
     * stopped session.
     */
    public int id;
    public final Object lock = new Object();
    /**
     * Overwritten with config.vigo.getApiSessionId() whenever isAnyFeedbackReady runs or a popup
     * builds its own report, and by stop(true, wid, ...) when wid is non-null.
     */
    public String wid = "";
    /**
     * May be null after construction; ensureAllInitialized fills it with the server id passed to
     * init.
     */
    public String svcid = "";
    public int old_state = 1;
    public long last_duration = 0;
    public long last_position = 0;
    public int last_percentage = 0;
    public int last_bitrate = -1;
    public int last_height = -1;
    /**
     * elapsedRealtime() captured when collection starts; passed as the third ViewQualityReport
     * argument in isAnyFeedbackReady and showFeedbackPopup.
     */
    public long apiSessionStartTime = 0;
    public WeakReference<Player> player_ref;
    public boolean first_time_ready  = true;
    public boolean first_time_buf    = true;
    public boolean first_track_selection = true;
    public boolean play_when_ready = false;
    /**
     * While true this session counts toward Vigo.downloadingInstances; stop clears it and
     * decrements that counter exactly once.
     */
    public volatile boolean downloading = false;

    /**
     * Shut down and nulled by stop.
     */
    public ScheduledThreadPoolExecutor executor = null;
    /**
     * Non-null means API collection is running; collectApiChangesON returns early while it is set,
     * and collectApiChangesOFF(boolean) shuts it down and nulls it.
     */
    public ScheduledThreadPoolExecutor apiExecutor = null;

    public boolean withoutPlayer = false;
    public Map<String, String> customFields;

    @Deprecated
    public VigoSession() {
        this(null, null);
    }

    public VigoSession(String service_id, Map<String, String> customFields) {
        try {
            // Once the SDK has failed, the session is left unregistered with every field at its
            // default.
            if (config.fatalError) {
                return;
            }

            this.customFields = customFields;

            // A null service id is allowed here; ensureAllInitialized later assigns the init
            // server id to every registered session whose svcid is still null.
            svcid = service_id;

            // register the session under a new unique id
            synchronized (config.bootstraps) {
                id = count++;
                // Registration is what showFeedbackPopup checks, and stop removes it.
                config.bootstraps.append(id, this);
            }
        }  catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    /**
     * Synchronized on the class, the same monitor as ensureAllInitialized, so the nested call
     * below re-enters without blocking and two concurrent init calls run one after the other.
     */
    public synchronized static void init(@NonNull final Context context,
                                         @NonNull final String cid,
                                         @NonNull final String server_id,
                                         final boolean updateConfig,
                                         final boolean transportTestOption) {
        try {
            if (config.fatalError) {
                return;
            }

            Log.d("VigoSession", "VIGO SDK v1.1 (sdk build: " + ServiceConfig.getSdkBuild() + ", sdk variant: " + (int) ServiceConfig.getSdkVariant() + ")");

            // set once per app life cycle
            VigoSession.ensureAllInitialized(server_id);

            // Only the first successful init creates context, storage and vigo; later calls reuse
            // them even when given a different context.
            if (config.context == null) {
                // update once per app life cycle
                config.context = context.getApplicationContext();
                config.storage = new Storage(config.context);
                config.vigo = new Vigo(config.context, false);
                Log.d("VigoSession", "config.vigo is: " + config.vigo);
                Log.d("VigoSession", "init done");
            }

            // Overwritten on every call; the supplier passed to TransportTestConfigManager reads
            // config.cid each time, so later init calls change what it sees.
            config.cid = cid;

            // Config refresh and locale lookup run only when the caller asks for them.
            if (updateConfig) {
                if (config.lang == null) {
                    LocaleType.getSystemLocale(context);
                } else {
                    Log.d("VigoSession", "config lang is: " + config.lang);
                }

                VigoFeedbackUtils.asyncRunUpdateConfigIfNecessary(server_id, false);
            }

            // The balancer update needs three conditions: the feature flag, the lifecycle
            // observer's flag, and a CDN config that loads as non-null.
            if (config.addBalancer) {
                if (VigoLifecycleObserver.configReqNoSvcid.get()) {
                    VigoCdnConfig.latest = VigoCdnConfig.getConfig();
                    if (VigoCdnConfig.latest != null) {
                        Vigo.asyncRunUpdateBalancer(server_id);
                    }
                }
            }

            // For a server_id not seen before, this is VIDEO, because ensureAllInitialized has
            // just registered it with that type.
            SessionContentType type = config.svcidContentTypes.determineType(server_id);
            TransportTestConfigManager.INSTANCE.start(context, server_id, type, () -> config.cid, transportTestOption);

            Log.d("VigoSession", "init updated");
        } catch (Throwable e) {
            config.fatalError = true;
            Log.e("VigoSession", e.getMessage());
        }
    }

    /**
     * Idempotent setup: the sender manager and binding table are created once, and repeated calls
     * only add missing registrations.
     */
    public synchronized static void ensureAllInitialized(String server_id) {
        if (config.senderManager == null) {
            config.senderManager = new VigoSenderManager(SenderType.DEFAULT, new Sender());
        }

        // On the first call the binding table is created and a non-null server_id is bound to
        // VIDEO.
        if (config.svcidContentTypes == null) {
            config.svcidContentTypes = new ServiceToContentTypeBinding();

            // if previous init() has not server_id
            if (server_id != null) {
                config.svcidContentTypes.register(server_id, SessionContentType.VIDEO);
            }
        } else if (server_id != null && config.svcidContentTypes.determineType(server_id) == null) {
            config.svcidContentTypes.register(server_id, SessionContentType.VIDEO);
        }

        // assign the service id to sessions created without one
        synchronized (config.bootstraps) {
            // Walks the registry by index, reading each value through its key, while holding the
            // same lock the constructor and stop use.
            for (int i = 0; i < config.bootstraps.size(); i++) {
                VigoSession session = config.bootstraps.get(config.bootstraps.keyAt(i));
                if (session != null && session.svcid == null) {
                    session.svcid = server_id;
                }
            }
        }

        // Looper.prepare throws when the thread already has a Looper; that exception is swallowed,
        // so calling init again on the same thread is harmless.
        if ("video_m".equals(config.GAMING_T)) {
            try { Looper.prepare(); } catch (Exception ignore) {}
        }
    }

    //
    // API
    //

    public void collectApiChangesON() {
        try {
            if (config.fatalError) {
                return;
            }

            if (config.vigo == null) {
                return;
            }

            // Already collecting: returning here avoids a second heartbeat chain and a second
            // activeSessionController increment.
            if (apiExecutor != null) {
                return;
            }

            if (apiSession == null) {
                Log.d("VigoSession", "Starting create new session");
                apiSession = this;
            }

            Log.d("VigoSession", "Starting apiChanges collection...");
            config.vigo.collectApiChangesON(svcid, isBackgroundMode, customFields);

            // One thread runs every heartbeat for this session in order.
            apiExecutor = new ScheduledThreadPoolExecutor(1);
            // With both policies off, shutdown() discards the pending heartbeat instead of running
            // it, which ends the loop.
            apiExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            apiExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
            // The loop keeps this executor even after apiExecutor is nulled or replaced, so a
            // stopped chain cannot jump onto a newer executor.
            final ScheduledThreadPoolExecutor heartbeatExecutor = apiExecutor;
            // The first heartbeat is sent at once; each run schedules the next.
            apiExecutor.execute(() -> heartbeatLoop(heartbeatExecutor));

            apiSessionStartTime = SystemClock.elapsedRealtime();
            // Matched by the dec in collectApiChangesOFF(boolean), which runs only if an executor
            // existed.
            config.activeSessionController.inc();
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    /**
     * Sends one heartbeat, then schedules the next on the current apiExecutor, so heartbeats repeat
     * every getHeartbeatTimeout() ms until that executor is shut down.
     */
    public final void heartbeatStart() {
        heartbeatLoop(apiExecutor);
    }

    /**
     * Each run sends one heartbeat and schedules exactly one follow-up, so an executor holds at
     * most one pending heartbeat. The interval is re-read every cycle, so a config change applies
     * from the next heartbeat.
     */
    private void heartbeatLoop(final ScheduledThreadPoolExecutor heartbeatExecutor) {
        if (config.vigo != null) {
            config.vigo.apiChangesHeartbeat();
        }

        try {
            // Scheduling on a shut-down executor throws RejectedExecutionException; that is how
            // the chain stops.
            heartbeatExecutor.schedule(
                    () -> heartbeatLoop(heartbeatExecutor),
                    getHeartbeatTimeout(),
                    TimeUnit.MILLISECONDS
            );
        } catch (RejectedExecutionException ignore) {
            // the executor was shut down, so the loop ends
        }
    }

    /**
     * Interval in milliseconds from the API session config; any exception during the lookup falls
     * back to 5000 ms.
     */
    public final long getHeartbeatTimeout() {
        try {
            return TransportTestConfigsRepository.INSTANCE.getApiSessionConfig(null).getHeartbeat().getApi();
        } catch (Exception e) {
            return 5000L;
        }
    }

    public boolean isAnyFeedbackReady() {
        try {
            if (config.fatalError) {
                return false;
            }

            if (config.vigo == null) {
                return false;
            }

            // A svcid with no registered type yields false.
            final SessionContentType sessionContentType = config.svcidContentTypes.determineType(svcid);
            if (sessionContentType == null) {
                return false;
            }

            // Every content type takes the same default branch.
            switch (sessionContentType) {
                default:
                    final long default_duration = apiSessionStartTime;
                    // Side effect: the session's wid is refreshed here, and later feedback calls
                    // use it.
                    wid = config.vigo.getApiSessionId();
                    final ViewQualityReport report = new ViewQualityReport(
                            0,
                            0,
                            default_duration
                    );

                    // A non-null result from canAskAnyPerception means at least one perception
                    // poll may be asked for this service.
                    return VigoFeedbackUtils.canAskAnyPerception(svcid, report) != null;
            }

        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
        return false;
    }

    public boolean collectApiChangesOFF() {
        return collectApiChangesOFF(null);
    }

    public boolean collectApiChangesOFF(FeedbackOptions feedbackOptions) {
        try {
            if (config.fatalError) {
                return false;
            }

            // Runs before the feedback check, and whether or not feedback options were given.
            SessionSwitcher.Companion.closeSession();

            // without feedback options a skipped rating is sent when feedback is available
            if (feedbackOptions == null && config.vigo != null && isAnyFeedbackReady()) {
                VigoFeedbackUtils.sendUserFeedbackAsync(svcid, config.vigo.getApiSessionId(),
                        new RateFeedbackResponse(-127, ""));
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
        // Called outside the try block, so it runs even after a failure, but it returns false once
        // fatalError is set; with null options it always returns false, so the no-argument
        // overload never shows a popup.
        return showFeedbackPopup(feedbackOptions);
    }

    public void collectApiChangesOFF(final boolean reset) {
        try {
            if (config.fatalError) {
                return;
            }

            Log.d("VigoSession", "Stop apiChanges collection");
            // Recorded before apiExecutor is nulled, so the counter is decremented only for a
            // collection that was actually started.
            final boolean wasCollecting = apiExecutor != null;
            if (apiExecutor != null) {
                // Pending heartbeats are dropped because of the shutdown policies set in
                // collectApiChangesON.
                apiExecutor.shutdown();
            }
            apiExecutor = null;
            TransportTestExecutor.INSTANCE.stop();

            if (config.vigo != null) {
                if (wasCollecting) config.activeSessionController.dec();
                config.vigo.collectApiChangesOFF();
            }

            // With reset, the static apiSession is cleared whichever session it points to, so the
            // next collectApiChangesON claims it again.
            if (reset) {
                VigoSession.apiSession = null;
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    /** Adds a successful API measurement; values below -1 are rejected. */
    public void addSuccessApiMeasurement(final byte apiId, final int apiVersionIndex, final int domainIndex,
                                         final long responseTime, final String shortRequestId) {
        try {
            if (config.fatalError) {
                return;
            }

            // -1 is accepted; for example, responseTime -1 goes through, while -2 is logged and
            // dropped without reaching vigo.
            if (apiVersionIndex < -1 || domainIndex < -1 || responseTime < -1) {
                Log.d("VigoSession", "addSuccessApiMeasurement: " + apiId + " " + apiVersionIndex + " " + domainIndex + " " + responseTime + " " + shortRequestId);
                Log.d("VigoSession", "addSuccessApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            if (config.vigo != null) {
                // A null request id is sent as an empty string.
                config.vigo.addSuccessApiMeasurement(svcid, apiId, apiVersionIndex, domainIndex, responseTime, shortRequestId != null ? shortRequestId : "");
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    /** Adds an error API measurement; values below -1 are rejected. */
    public void addErrorApiMeasurement(final byte apiId, final int apiVersionIndex, final int domainIndex,
                                       final String errorCode) {
        try {
            if (config.fatalError) {
                return;
            }

            if (apiVersionIndex < -1 || domainIndex < -1) {
                Log.d("VigoSession", "addErrorApiMeasurement: " + apiId + " " + apiVersionIndex + " " + domainIndex + " " + errorCode);
                Log.d("VigoSession", "addErrorApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            if (config.vigo != null) {
                // Unlike the success path, no svcid is passed; a null error code becomes an empty
                // string.
                config.vigo.addErrorApiMeasurement(apiId, apiVersionIndex, domainIndex, errorCode != null ? errorCode : "");
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    /** Counts a failed API measurement. */
    public void countFailedApiMeasurement(final byte apiId, final String errorCode) {
        try {
            if (config.fatalError) {
                return;
            }

            if (config.vigo != null) {
                config.vigo.countFailedApiMeasurement(apiId, errorCode != null ? errorCode : "");
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    //
    // Cleanup
    //

    public void stop() {
        // Defaults to a non-API stop with a FeedbackOptions built from a null context.
        stop(null, false, null, false,
                false);
    }

    @Deprecated
    public void stop(Context context,
                        boolean is_api,
                        String wid,
                        boolean darkTheme,
                        boolean withLocation
    ) {
        try {
            if (config.fatalError) {
                return;
            }

            // The legacy arguments are folded into a FeedbackOptions with the first location and
            // perception scenarios.
            stop(is_api, wid, new FeedbackOptions(context)
                    .requestLocation(withLocation)
                    .withLocationScenario(LocationScenario.LOCATION_1)
                    .withPerceptionScenario(PerceptionScenario.PERCEPTION_1)
                    .isDark(darkTheme));
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
    }

    public void stop(boolean is_api, String wid, FeedbackOptions options) {
        try {
            if (config.fatalError) {
                return;
            }

            // Only API stops can replace wid, and only with a non-null value.
            if (is_api) {
                if (wid != null)
                    this.wid = wid;
            }

            if (config.vigo != null) {
                // Locking on the shared downloadTime pair serialises the instance counter and the
                // time total across sessions.
                synchronized (Vigo.downloadTime) {
                    // When the last downloading session stops, the time since downloadTime.second
                    // is added to first and second is reset; for example, second 10000 and now
                    // 12500 add 2500. A second of 0 means no start was recorded, so nothing is
                    // added.
                    if (downloading) {
                        downloading = false;
                        if (--Vigo.downloadingInstances == 0) {
                            if (Vigo.downloadTime.second != 0) {
                                Vigo.downloadTime.first += (int)(SystemClock.elapsedRealtime() - Vigo.downloadTime.second);
                            }
                            Vigo.downloadTime.second = 0L;
                        }
                    }
                }
                // Nulling the executor after shutdown makes a repeated stop skip this step.
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }
                player_ref = null;

                // send a skipped rating for non-api sessions when feedback is available
                if (!is_api && isAnyFeedbackReady()) {
                    VigoFeedbackUtils.sendUserFeedbackAsync(svcid, this.wid, new RateFeedbackResponse(-127, ""));
                }
            } else {
                Log.d("VigoSession", "stop(): init() was not called");
            }

            // Runs even when init was never called; after removal, showFeedbackPopup rejects this
            // session.
            synchronized (config.bootstraps) {
                config.bootstraps.remove(id);
            }
            Log.d("VigoSession", "stop: Stopping the loop");
            TransportTestLauncher.stopTransportTest();
        } catch (Throwable e) {
            config.fatalError = true;
            Log.w("VigoSession", e.getMessage());
        }
    }

    //
    // Feedback
    //

    public boolean showFeedbackPopup(final FeedbackOptions options) {
        try {
            if (config.fatalError) {
                return false;
            }

            // Without a binding table there is no content type, so no popup is shown.
            if (config.svcidContentTypes != null) {
                return showFeedbackPopup(options,
                        config.svcidContentTypes.determineType(svcid));
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
        return false;
    }

    /**
     * @return true when popup activity is run, otherwise false
     * */
    public boolean showFeedbackPopup(final FeedbackOptions options,
                                     final SessionContentType sessionContentType) {
        try {
            if (config.fatalError) {
                return false;
            }

            if (config.vigo == null) {
                return false;
            }

            // A null options object, a missing context or a stopped session all give false.
            if (options == null || options.mContext == null || config.bootstraps.get(id) == null) { // isAttached()
                return false;
            }

            // Every later read uses the object returned here, not the passed options.
            final FeedbackOptions feedbackOptions = options.withContentType(sessionContentType);

            if (feedbackOptions.feedbackCustomFields != null) {
                Log.d("VigoSession", "Check custom fields");
                //check custom fields size and content
                if (feedbackOptions.feedbackCustomFields.size() > config.CUSTOM_FIELDS_NUMBER) {
                    throw new IllegalArgumentException("Too big custom fields map");
                }

                for (Map.Entry<String, String> entry: feedbackOptions.feedbackCustomFields.entrySet()) {
                    if (entry.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                        throw new IllegalArgumentException("Too long key: " + entry.getKey());
                    }

                    if (entry.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                        throw new IllegalArgumentException("Too long value: " + entry.getValue());
                    }
                }

                // Stored on the shared vigo instance, so the fields apply to every later feedback.
                config.vigo.feedbackCustomFields = feedbackOptions.feedbackCustomFields;
            }

            // obtain preconfigured one, or generate depending on content
            ViewQualityReport feedbackReport = feedbackOptions.report;
            // When the caller provides a report, wid is not refreshed and keeps its earlier value.
            if (feedbackReport == null) {
                switch (sessionContentType) {
                    default:
                        final long default_duration = apiSessionStartTime;
                        wid = config.vigo.getApiSessionId();
                        feedbackReport = new ViewQualityReport(
                                0,
                                0,
                                default_duration
                        );
                        break;
                }
            }

            // Without a wid, only serviceSession may continue.
            if (wid.isEmpty() && this != serviceSession) {
                return false;
            }

            // possible values: null, passed perception, not found perception
            String perceptionScenario = null;
            Log.d("VigoSession", "perception: " + feedbackOptions.perceptionScenario);
            Log.d("VigoSession", "location: " + feedbackOptions.locationScenario);

            // A requested perception scenario may be refused, and a null result then means no
            // popup. Without one, a location scenario alone sets the empty-string marker.
            if (feedbackOptions.perceptionScenario != null) {
                perceptionScenario = VigoFeedbackUtils.canAskPerception(svcid,
                    true,
                    feedbackReport,
                    feedbackOptions.perceptionScenario
                );
            } else if (feedbackOptions.locationScenario != null) {
                perceptionScenario = ""; // indicator about allowed location request without perception
            }

            if (perceptionScenario != null) {
                // Starts from the caller's request; without a VigoConfig for svcid, this value is
                // used unchanged.
                boolean canAsk = feedbackOptions.requestLocation;
                VigoConfig vigoConfig = VigoConfig.latestConfigs.get(svcid);

                if (canAsk && vigoConfig != null) {
                    // When no location scenario was given, it is taken from the perception
                    // scenario's config by adding the "l_" prefix, so a configured value X becomes
                    // fromString("l_X").
                    if (feedbackOptions.locationScenario == null) {
                        final PerceptionConfig perceptionConfig = vigoConfig.perceptionConfigs.get(feedbackOptions.perceptionScenario);
                        if (perceptionConfig != null && !perceptionConfig.locationScenario.isEmpty()) {
                            // convert perceptionConfig scenario to locationScenario enum
                            feedbackOptions.locationScenario = LocationScenario.fromString("l_" + perceptionConfig.locationScenario);
                        }
                    }

                    Log.d("VigoSession", "location scenario: " + feedbackOptions.locationScenario);
                    // The service config has the final say on whether location may be asked.
                    canAsk = vigoConfig.canAskLocation(feedbackOptions.locationScenario);
                }

                // when both fail
                if (perceptionScenario.isEmpty() && !canAsk) {
                    return false;
                }

                // Returns an empty string when the type differs from the one bound to svcid.
                final String sessionType = getContentTypeString(sessionContentType);
                final Intent intent = new Intent(feedbackOptions.mContext, FeedbackActivity.class);

                // Caller flags are added first; the line below always adds FLAG_ACTIVITY_NEW_TASK,
                // which Android needs to start an activity from a non-activity context.
                if (feedbackOptions.intentFlags != null) {
                    for (Integer flag : feedbackOptions.intentFlags) {
                        intent.addFlags(flag);
                    }
                }

                final VigoSessionInfo sessionInfo = fillVigoSessionInfo(svcid, wid, sessionType);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Empty string for a location-only request, otherwise the perception scenario id
                // returned by canAskPerception.
                intent.putExtra("scenarioId", perceptionScenario);
                intent.putExtra("blurRadius", feedbackOptions.blurRadius);
                intent.putExtra("isDark", feedbackOptions.isDark);
                intent.putExtra("requestLocation", canAsk);
                intent.putExtra("sessionInfo", sessionInfo);

                if (feedbackOptions.perceptionScenario != null) {
                    intent.putExtra("perceptionId", feedbackOptions.perceptionScenario.asString());
                }

                if (feedbackOptions.locationScenario != null) {
                    intent.putExtra("locationId", feedbackOptions.locationScenario.asString());
                }

                // Handed over through static fields that FeedbackActivity reads; the weak
                // reference keeps the caller's context collectable.
                FeedbackActivity.blurContext = new WeakReference<>(feedbackOptions.mContext);
                FeedbackActivity.onFeedbackEnded = feedbackOptions.onFeedbackEnded;

                feedbackOptions.mContext.startActivity(intent);

                return true;
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }

        return false;
    }

    /**
     * VIDEO and AUDIO both map to "pb". A type other than svcid's bound type, or an unmapped type,
     * throws inside the try; the catch sets fatalError and the method returns an empty string, so
     * nothing is thrown to the caller.
     */
    public final String getContentTypeString(final SessionContentType sessionContentType)
            throws RuntimeException {
        try {
            if (config.fatalError) {
                return "";
            }

            final ServiceToContentTypeBinding bindings = config.svcidContentTypes;
            if (bindings != null) {
                if (bindings.determineType(svcid) != sessionContentType) {
                    throw new RuntimeException("Passed ContentType is not equal to session ContentType");
                }
                switch (sessionContentType) {
                    case VIDEO:
                    case AUDIO:
                        return "pb";

                    case VOIP:
                        return "call";

                    case GAMING:
                        return "game";

                    case API:
                        return "api";

                    default:
                        throw new RuntimeException("Invalid content type passed to sendRate");
                }
            }
        } catch (Throwable e) {
            config.fatalError = true;
            Log.d("VigoSession", e.getMessage());
        }
        // Also reached when no binding table exists yet.
        return "";
    }

    public VigoSessionInfo fillVigoSessionInfo(String svcid, String wid, String contentType) {
        VigoSessionInfo sessionInfo = new VigoSessionInfo()
                .withSvcid(svcid)
                .withWid(wid)
                .withSessionType(contentType);

        return sessionInfo;
    }

    public VigoDelegate getDelegate() {
        return null;
    }
}
