/*
 * Caches each service's feedback config in memory and in the SDK's SharedPreferences, and decides
 * whether a perception poll or location request may be shown now. getConfig looks in latestConfigs
 * first and falls back to load. load parses the JSON that save wrote under "config_" + svcid and
 * rebuilds the config through the constructor, so the loaded copy is cached too. The times a
 * scenario was last shown are kept in the same preferences under per-service keys. They are
 * written and compared through now(), which follows the server's clock once a feedback reply has
 * set it.
 */
package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * A service's feedback config (version V of the rate config): the perception polls and location
 * requests it may show, with the times they were last shown. Every constructed config becomes the
 * service's latest and is kept in the SDK storage until its ttl has passed.
 */
public class VigoConfig {
    private static final String TAG = "VigoConfig";

    public static int V = 2;
    public static final Map<String, VigoConfig> latestConfigs = new ConcurrentHashMap<>();
    /** Server time (ms) of the last feedback reply. */
    public static long currentServerTime = 0L;
    /** Per service, the elapsedRealtime at which currentServerTime was received. */
    public static final Map<String, Long> feedbackDeviceTime = new ConcurrentHashMap<>();

    public final String svcid;
    public final long requested;
    /** Milliseconds; 0 never expires. */
    public final long ttl;
    public final Map<PerceptionScenario, PerceptionConfig> perceptionConfigs;
    public final Map<LocationScenario, LocationConfig> locationConfigs;

    public VigoConfig(String svcid, long requested, long ttl,
                      Map<PerceptionScenario, PerceptionConfig> perceptionConfigs,
                      Map<LocationScenario, LocationConfig> locationConfigs) {
        this.svcid = svcid;
        this.requested = requested;
        this.ttl = ttl;
        this.perceptionConfigs = perceptionConfigs;
        this.locationConfigs = locationConfigs;
        // Replaces any earlier config of this service, including one read by load; writing it to
        // storage takes a separate save call.
        latestConfigs.put(svcid, this);
    }

    /**
     * The service's config when one is loaded or stored and not expired, else null.
     */
    public static VigoConfig getConfig(String svcid) {
        VigoConfig latest = latestConfigs.get(svcid);
        // Storage is read only when nothing is cached; an expired cached config stays in the map
        // and yields null without another load.
        if (latest == null) {
            latest = load(svcid);
        }
        return latest == null || latest.isExpired() ? null : latest;
    }

    public static boolean isUpdateNecessary(String svcid) {
        return getConfig(svcid) == null;
    }

    public final boolean isExpired() {
        // Example: requested 1,000 and ttl 500 expire once the wall clock passes 1,500 ms; this
        // compares against System.currentTimeMillis, not now().
        return ttl != 0 && requested + ttl < System.currentTimeMillis();
    }

    /**
     * Allowed when the scenario is configured, its freq has passed since it was last polled (on
     * the server's clock when known) and the session has lasted longer than min_session_time.
     */
    public boolean isPerceptionAllowed(Context context, ViewQualityReport report, PerceptionScenario scenario) {
        PerceptionConfig perceptionConfig = perceptionConfigs.get(scenario);
        if (perceptionConfig == null) {
            return false;
        }
        // A scenario never polled reads 0, so delta equals the whole current time and the
        // frequency check passes.
        long delta = now() - prefs().getLong(pollKey(scenario), 0L);
        long startTime = report.getPlaybackStartT();
        Log.d(TAG, "isPerceptionAllowed %s delta = %d", scenario, delta);
        // A startTime of 0 skips the session-length check; otherwise the time since playback
        // start, on the elapsedRealtime clock, must exceed minSessionTime.
        return delta > perceptionConfig.freqPerMonth
                && (startTime == 0 || SystemClock.elapsedRealtime() - startTime > perceptionConfig.minSessionTime);
    }

    public void setLastPerceptionPollTimeInMillis(PerceptionScenario scenario, long time) {
        // The stored time is later subtracted from now(), so callers pass a value on that clock.
        prefs().edit().putLong(pollKey(scenario), time).apply();
    }

    public void removeLastPerceptionPollTimeInMillis(PerceptionScenario scenario) {
        // With the key gone the next check reads 0, which lets the scenario be polled again at
        // once, session length permitting.
        prefs().edit().remove(pollKey(scenario)).apply();
    }

    /**
     * Allowed when the scenario is configured, the user has not turned location requests off and
     * the scenario's freq (days) has passed since it was last asked.
     */
    public boolean canAskLocation(LocationScenario scenario) {
        LocationConfig locationConfig = scenario == null ? null : locationConfigs.get(scenario);
        // A missing askLocation counts as true, so only a stored false turns requests off, and
        // that key is shared by every service.
        if (locationConfig == null || !prefs().getBoolean("askLocation", true)) {
            return false;
        }
        long delta = now() - prefs().getLong(locationKey(scenario), 0L);
        // The 24L makes the product long, so large day counts do not overflow int; freq 7 gives
        // 604,800,000 ms.
        return delta > locationConfig.freq * 24L * 60 * 60 * 1000;
    }

    public void setLastLocationAskTime(LocationScenario scenario) {
        // Stamped with now(), the same clock canAskLocation subtracts from.
        prefs().edit().putLong(locationKey(scenario), now()).apply();
    }

    public final void save() {
        try {
            // Each scenario config is stored as the string objToString produces, nested in JSON
            // under the scenario's asString key; load reverses this.
            JSONObject perception = new JSONObject();
            for (Map.Entry<PerceptionScenario, PerceptionConfig> entry : perceptionConfigs.entrySet()) {
                perception.put(entry.getKey().asString(), PerceptionConfig.objToString(entry.getValue()));
            }
            JSONObject location = new JSONObject();
            for (Map.Entry<LocationScenario, LocationConfig> entry : locationConfigs.entrySet()) {
                location.put(entry.getKey().asString(), LocationConfig.objToString(entry.getValue()));
            }
            JSONObject json = new JSONObject()
                    .put("requested", requested)
                    .put("ttl", ttl)
                    .put("perception", perception)
                    .put("location", location);
            // apply writes asynchronously; an error while building the JSON is only logged and
            // leaves the stored config unchanged.
            prefs().edit().putString("config_" + svcid, json.toString()).apply();
        } catch (Exception e) {
            Log.e(TAG, "save: ", e);
        }
    }

    private static VigoConfig load(String svcid) {
        try {
            // Any exception, from a missing field to invalid JSON, makes load return null, which
            // getConfig treats as no config.
            String stored = config.storage.getSharedPreferences().getString("config_" + svcid, null);
            if (stored == null) {
                return null;
            }
            JSONObject json = new JSONObject(stored);
            Map<PerceptionScenario, PerceptionConfig> perceptionConfigs = new HashMap<>();
            JSONObject perception = json.getJSONObject("perception");
            for (Iterator<String> it = perception.keys(); it.hasNext(); ) {
                String key = it.next();
                PerceptionConfig perceptionConfig = PerceptionConfig.stringToObject(perception.getString(key));
                // Entries that stringToObject returns null for are dropped; the rest keep their
                // stored keys.
                if (perceptionConfig != null) {
                    perceptionConfigs.put(PerceptionScenario.fromString(key), perceptionConfig);
                }
            }
            Map<LocationScenario, LocationConfig> locationConfigs = new HashMap<>();
            JSONObject location = json.getJSONObject("location");
            for (Iterator<String> it = location.keys(); it.hasNext(); ) {
                String key = it.next();
                LocationConfig locationConfig = LocationConfig.stringToObject(location.getString(key));
                if (locationConfig != null) {
                    locationConfigs.put(LocationScenario.fromString(key), locationConfig);
                }
            }
            // Through the constructor the rebuilt config also lands in latestConfigs.
            return new VigoConfig(svcid, json.getLong("requested"), json.getLong("ttl"), perceptionConfigs, locationConfigs);
        } catch (Exception e) {
            Log.e(TAG, "load: ", e);
            return null;
        }
    }

    private long now() {
        Long deviceTime = feedbackDeviceTime.get(svcid);
        // Server time is used only when a reply time and this service's receipt time are both
        // known. Example: server 10,000, received at elapsedRealtime 2,000, now elapsedRealtime
        // 5,000 gives 13,000.
        if (currentServerTime != 0 && deviceTime != null) {
            return currentServerTime + SystemClock.elapsedRealtime() - deviceTime;
        }
        return System.currentTimeMillis();
    }

    private static SharedPreferences prefs() {
        // Shared by every config; config.storage must be set before any method here touches
        // preferences.
        return config.storage.getSharedPreferences();
    }

    private String pollKey(PerceptionScenario scenario) {
        // For svcid "42" this is "poll_42_" followed by the scenario's asString, so each service
        // keeps its own poll times.
        return "poll_" + svcid + "_" + scenario.asString();
    }

    private String locationKey(LocationScenario scenario) {
        return "location_" + svcid + "_" + scenario.asString();
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only the scenario keys, not their settings.
        return "VigoConfig{svcid=" + svcid + ", requested=" + requested + ", ttl=" + ttl
                + ", perception=" + perceptionConfigs.keySet() + ", location=" + locationConfigs.keySet() + "}";
    }
}
