/*
 * Answers whether a user-perception poll may be shown for a service, refreshes a service's
 * configuration from the server, and sends user feedback as an HTTP GET whose reply updates the
 * stored server time and last poll time. The perception checks read the config returned by
 * VigoConfig.getConfig, and the refresh path passes the server's JSON to
 * VigoConfigParser.parseConfigJson. Network work runs in AsyncTasks on
 * AsyncTask.THREAD_POOL_EXECUTOR, and the refresh decision first hops onto VigoIoExecutor. A
 * Throwable caught by an outer handler sets config.fatalError, after which each method here
 * returns without doing work.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.utils.AbstractSender;

public class VigoFeedbackUtils {

    private static final String TAG = "VigoFeedbackUtils";

    /**
     * Tries the PerceptionScenario values in enum order and returns the marker string "good" at
     * the first one allowed for the report. It returns null when none is allowed, when no config
     * exists for svcid, or on error.
     */
    public static String canAskAnyPerception(String svcid, ViewQualityReport report) {
        try {
            if (config.fatalError) {
                return null;
            }
            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig == null) {
                Log.d(TAG, "canAskAnyPerception() Config not found");
                return null;
            }
            Log.d(TAG, "canAskAnyPerception() Config found : %s", vigoConfig.toString());

            final Context context = config.context;

            for (PerceptionScenario scenario: PerceptionScenario.values()) {
                if (vigoConfig.isPerceptionAllowed(context, report, scenario)) {
                    Log.d(TAG, "canAskAnyPerception() userRate allowed");
                    return "good";
                }
            }

            return null;
        } catch (Throwable tr) {
            config.fatalError = true;
            Log.d(TAG, tr.getMessage());
            return null;
        }
    }

    /**
     * Same checks as canAskAnyPerception, but for a single scenario. With updateLastPerceptionTime
     * set, removeLastPerceptionPollTimeInMillis is called for that scenario before answering; both
     * paths return the same value.
     */
    public static String canAskPerception(String svcid, boolean updateLastPerceptionTime, ViewQualityReport viewQualityReport, PerceptionScenario perceptionScenario) {
        try {
            if (config.fatalError) {
                return null;
            }
            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig == null) {
                Log.d(TAG, "canAskPerception() Config not found");
                return null;
            }
            Log.d(TAG, "canAskPerception() Config found : %s", vigoConfig.toString());

            final Context context = config.context;

            if (vigoConfig.isPerceptionAllowed(context, viewQualityReport, perceptionScenario)) {
                Log.d(TAG, "canAskPerception() userRate allowed");
                if (updateLastPerceptionTime) {
                    vigoConfig.removeLastPerceptionPollTimeInMillis(perceptionScenario);
                    return "good";
                } else {
                    return "good";
                }
            }
            return null;
        } catch (Throwable tr) {
            config.fatalError = true;
            Log.d(TAG, tr.getMessage());
            return null;
        }
    }

    /**
     * Returns at once. The necessity check runs on the single VigoIoExecutor thread, so checks
     * from successive calls are serialized, while the download runs later on the AsyncTask pool.
     * force skips isUpdateNecessary but not the fatalError check.
     */
    public static void asyncRunUpdateConfigIfNecessary(final String svcid, final boolean force) {
        VigoIoExecutor.executor.submit((Runnable) () -> {
            try {
                if (config.fatalError) {
                    return;
                }
                boolean updateNecessary = VigoConfig.isUpdateNecessary(svcid);
                Log.d(TAG, "is config update necessary: " + updateNecessary);

                if (updateNecessary || force) {
                    Log.d(TAG, "Update!");
                    // The task is kept in config.updateInfo; a newer call replaces the reference
                    // without cancelling the earlier task.
                    config.updateInfo = new AsyncTask<Void, Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            AbstractSender sender = config.senderManager.sender;
                            // eid is the md5 of the device's ANDROID_ID, or empty when
                            // config.context is null. lang is appended only when config.lang is
                            // set.
                            VigoResponse response = sender.executeGet(ServiceConfig.getExitNode() + "/uxzoom/2/service/rate?v=" + VigoConfig.V + "&svcid=" + svcid + "&cid=" + config.cid + "&eid=" + (config.context != null ? Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "") + (config.lang != null ? "&lang=" + config.lang.asString() : ""), new HashMap<String, String>());
                            try {
                                JSONObject json = response.getBodyAsJson();
                                VigoConfigParser.parseConfigJson(config.context, svcid, json);
                            } catch (JSONException | NullPointerException e) {
                                Log.e(TAG, "config parsing exception: ", e);
                            }
                            return null;
                        }
                    };
                    config.updateInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Throwable tr) {
                config.fatalError = true;
                Log.d(TAG, tr.getMessage());
            }

        });
    }

    public static void sendUserFeedbackAsync(final String svcid, final String wid, @NonNull final FeedbackResponse response) {
        // Passes an empty session type, so no &type parameter is added.
        sendUserFeedbackAsync(svcid, wid, response, "");
    }

    /**
     * The wrapped call only builds and queues an AsyncTask, so the network request itself still
     * runs on the AsyncTask pool.
     */
    public static void sendUserFeedbackAsync(
            final String svcid,
            final String wid,
            @NonNull final FeedbackResponse response,
            final String sessionType) {

        try {
            if (config.fatalError) {
                return;
            }

            (new Thread(new Runnable() {
                public void run() {
                    sendUserFeedback(svcid, wid, response, sessionType);
                }
            })).run();

        } catch (Throwable tr) {
            config.fatalError = true;
            Log.d(TAG, tr.getMessage());
        }

    }


    /**
     * Holds the most recently queued feedback task; each sendUserFeedback call overwrites it.
     */
    public static AsyncTask<Void, Void, Void> userPerceptionSender;

    /**
     * Queues one feedback upload and returns. The URL carries cid, svcid, wid, eid, the SDK
     * version fields, the response's own parameters and, for a non-empty sessionType, a type
     * parameter. sessionType must not be null, since isEmpty is called on it.
     */
    public static void sendUserFeedback(
            final String svcid,
            final String wid,
            @NonNull final FeedbackResponse response,
            final String sessionType
    ) {
        try {
            if (config.fatalError) {
                return;
            }
            Log.d(TAG, "sendUserFeedback: send");
            userPerceptionSender = new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    String cid = config.cid;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(ServiceConfig.getExitNode())
                            .append("/uxzoom/2/rate?cid=").append(cid)
                            .append("&svcid=").append(svcid)
                            .append("&wid=").append(wid)
                            .append("&eid=").append(config.context != null ? Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                            .append("&version=").append(VigoConfig.V)
                            .append("&sdk_variant=").append(ServiceConfig.getSdkVariant())
                            .append("&sdk_version=").append(ServiceConfig.getDaysSince2020())
                            .append(response.toParamString())
                            .append(!sessionType.isEmpty() ? "&type=" + sessionType : "");
                    String url = stringBuilder.toString();
                    // Custom fields are added only when config.vigo and its feedbackCustomFields
                    // are both non-null.
                    if (config.vigo != null) {
                        Log.d(TAG, "Add custom fields");
                        Map<String, String> customFields = config.vigo.feedbackCustomFields;
                        if (customFields != null) {
                            String fieldsStr = "";
                            // Each entry becomes key%3Dvalue, and entries are joined by %2C in the
                            // map's iteration order. Backslashes are doubled before commas are
                            // escaped as \, so an escaped comma stays distinct from a literal
                            // backslash. For example, {k: "a\b,c"} gives k%3Da\\b\,c.
                            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                                if (!fieldsStr.isEmpty()) {
                                    fieldsStr += "%2C";
                                }
                                String pairStr = entry.getKey() + "%3D" + entry.getValue();
                                pairStr = pairStr.replace("\\", "\\\\");
                                fieldsStr += pairStr.replace(",", "\\,");
                            }
                            url += "&custom=" + fieldsStr;
                            Log.d(TAG, "Custom fields: " + fieldsStr);
                        }
                    }
                    AbstractSender sender = config.senderManager.sender;
                    final VigoResponse vigoResponse = sender.executeGet(url, new HashMap<String, String>());
                    try {
                        JSONObject responseBody = vigoResponse.getBodyAsJson();
                        VigoConfig vigoConfig = VigoConfig.latestConfigs.get(svcid);
                        // Server time is taken only when the body has a timestamp, a config exists
                        // for svcid and the response is not a LocationResponse.
                        if(responseBody != null && responseBody.has("timestamp") && vigoConfig != null && !(response instanceof LocationResponse)) {
                            // The server timestamp is stored together with the device's
                            // elapsedRealtime, read right after it and kept per svcid.
                            VigoConfig.currentServerTime = responseBody.getLong("timestamp");
                            VigoConfig.feedbackDeviceTime.put(svcid, SystemClock.elapsedRealtime());
                            // A non-empty scenario string sets that scenario's last poll time to
                            // the server timestamp.
                            if (!response.scenario.isEmpty()) {
                                vigoConfig.setLastPerceptionPollTimeInMillis(PerceptionScenario.fromString(response.scenario), VigoConfig.currentServerTime);
                            }

                        }
                    } catch (JSONException|NullPointerException e) {
                        // A null response or an unreadable body is only logged; the request has
                        // already been sent.
                        Log.e(TAG, e.toString());
                    }
                    return null;
                }
            };
            userPerceptionSender.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Throwable t) {
            // Only errors while building or queuing the task reach here.
            config.fatalError = true;
            Log.w(TAG, "sendUserFeedback: Error sending vigo event: " + t.getMessage());
        }
    }
}
