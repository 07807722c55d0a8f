/*
 * Holds survey settings (quota, polling period, rating threshold, question scenarios, minimum
 * session time and locale) and mirrors them in SharedPreferences. Every construction stores itself
 * in the static latest and saves itself, so load, which rebuilds an instance from the stored keys,
 * also writes them back. getConfig and isUpdateNecessary go through load, and isUpdateNecessary
 * first calls checkBuildVersion, which wipes the stored settings when the stored buildVersion
 * differs. isAllowed decides whether a prompt may be shown by comparing the time since the stored
 * last_update with freqPerMonth.
 */
package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vigo.sdk.configs.ServiceConfig;

public class VigoUserPerceptionConfig {
    private final static String TAG = "VigoUserPerceptionConfig";

    public static int V = 1;
    /**
     * Most recent instance, read by RatingFragment for its scenarios and threshold.
     */
    static VigoUserPerceptionConfig latest = null;

    /**
     * Wall-clock milliseconds at which the settings were created; together with ttl it sets when
     * load stops accepting them.
     */
    final long requested;
    private final long freqPerMonth;
    /**
     * A ttl of 0 means the settings never expire.
     */
    final long ttl;
    boolean isInQuota;
    /**
     * RatingFragment switches to BAD_SCENARIO for ratings below this value.
     */
    int threshold;
    Map<String, List<Question>> scenarios;
    long minSessionTime;
    LocaleType lang;

    VigoUserPerceptionConfig(
            long freqPerMonth,
            long ttl,
            boolean isInQuota,
            int threshold,
            Map<String, List<Question>> scenarios,
            long minSessionTime,
            LocaleType lang) {
        // Stamps requested with the current wall-clock time.
        this(System.currentTimeMillis(), freqPerMonth, ttl, isInQuota, threshold, scenarios, minSessionTime, lang);
    }

    private VigoUserPerceptionConfig(
            long requested,
            long freqPerMonth,
            long ttl,
            boolean isInQuota,
            int threshold,
            Map<String, List<Question>> scenarios,
            long minSessionTime,
            LocaleType lang) {
        this.requested = requested;
        this.freqPerMonth = freqPerMonth;
        this.ttl = ttl;
        this.isInQuota = isInQuota;
        this.threshold = threshold;
        this.scenarios = scenarios;
        this.minSessionTime = minSessionTime;
        this.lang = lang;
        // Set before saving, and for instances built by load too, so an expired loaded config
        // still becomes latest even though load returns null.
        latest = this;
        save();
    }

    private static VigoUserPerceptionConfig load() {
        try {
            final SharedPreferences sp = config.storage.getSharedPreferences();
            // Missing keys fall back to requested now, a period of 3400, ttl 0, in quota,
            // threshold 4, scenario lists parsed from "[]", minSessionTime 0 and a locale parsed
            // from null.
            VigoUserPerceptionConfig loaded = new VigoUserPerceptionConfig(
                    sp.getLong("requested", System.currentTimeMillis()),
                    sp.getLong("freqPerMonth", 3400),
                    sp.getLong("ttl", 0),
                    sp.getBoolean("isInQuota", true),
                    sp.getInt("threshold", 4),
                    new HashMap<String, List<Question>>() {{
                        put(
                                config.GOOD_SCENARIO,
                                Question.stringToList(sp.getString(config.GOOD_SCENARIO, "[]"))
                        );
                        put(
                                config.BAD_SCENARIO,
                                Question.stringToList(sp.getString(config.BAD_SCENARIO, "[]"))
                        );
                    }},
                    sp.getLong("minSessionTime", 0),
                    LocaleType.fromString(sp.getString("lang", null))
            );
            // With ttl 0 the settings never expire; otherwise they stay valid while requested +
            // ttl is in the future, e.g. requested 1,000,000 and ttl 60,000 stay valid until the
            // clock reaches 1,060,000.
            if (loaded.ttl == 0 || loaded.requested + loaded.ttl > System.currentTimeMillis()) {
                return latest = loaded;
            }
        } catch (Exception e) {
            Log.e(TAG, "load: ", e);
        }
        return null;
    }

    private void save() {
        try {
            SharedPreferences.Editor editor = config.storage.getSharedPreferences().edit()
                    .putLong("requested", requested)
                    .putLong("freqPerMonth", freqPerMonth)
                    .putLong("ttl", ttl)
                    .putBoolean("isInQuota", isInQuota)
                    .putInt("threshold", threshold)
                    .putString(config.GOOD_SCENARIO, Question.listToString(scenarios.get(config.GOOD_SCENARIO)))
                    .putString(config.BAD_SCENARIO, Question.listToString(scenarios.get(config.BAD_SCENARIO)))
                    .putLong("minSessionTime", minSessionTime);
            // A null lang writes nothing, so a previously stored lang is left in place.
            if (lang != null) {
                editor.putString("lang", lang.asString());
            }
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "save: ", e);
        }
    }

    static VigoUserPerceptionConfig getConfig() {
        VigoUserPerceptionConfig c = load();
        if (c == null) return null;
        Log.d(TAG, "getConfig: not null");
        return c;
    }

    static boolean isUpdateNecessary() {
        try {
            checkBuildVersion();
            VigoUserPerceptionConfig c = load();
            // The locale counts as changed only when both a loaded config and config.lang exist
            // and differ; a null config.lang never triggers an update.
            boolean changedLocale = c != null && config.lang != null && config.lang != c.lang;
            // Even a valid config with ttl 0 asks for an update; any exception answers false.
            return c == null || (c.ttl == 0 || changedLocale);
        } catch (Exception e) {
            Log.e(TAG, "isUpdateNecessary: ", e);
            return false;
        }
    }
    public boolean isAllowed(Context context) {
        // delta is wall-clock milliseconds since the last poll and is compared directly with
        // freqPerMonth.
        long delta = System.currentTimeMillis() - this.getLastPerceptionPollTimeInMillis();
        Log.d(TAG, "isAllowed delta = %d", delta);
        Log.d(TAG, "isAllowed period = %d", freqPerMonth);
        // E.g. freqPerMonth 3400 and a last poll 10,000 ms ago gives true if in quota; a
        // last_update in the future makes delta negative and blocks the prompt.
        return freqPerMonth < delta && delta > 0 && isInQuota;
    }

    public boolean isAllowed(Context context, ViewQualityReport vqr) {
        long delta = System.currentTimeMillis() - this.getLastPerceptionPollTimeInMillis();
        Log.d(TAG, "isAllowed delta = %d", delta);
        Log.d(TAG, "isAllowed period = %d", freqPerMonth);
        final long startTime = vqr.getPlaybackStartT();
        Log.d(TAG, "playbackStartTime: " + startTime);
        Log.d(TAG, "current time - startTime: " + (SystemClock.elapsedRealtime() - startTime));
        Log.d(TAG, "minSessionTime: " + minSessionTime);
        Log.d(TAG, "is in quota: " + isInQuota);
        // startTime is on the elapsedRealtime clock, and 0 skips the session check; e.g. start
        // 50,000, now 80,000 and minSessionTime 20,000 give 30,000 > 20,000, so the prompt is
        // allowed.
        return freqPerMonth < delta
                && delta > 0
                && isInQuota
                && (
                    startTime == 0 || SystemClock.elapsedRealtime() - startTime > minSessionTime
        );
    }

    private long getLastPerceptionPollTimeInMillis() {
        // Falls back to a fixed point in the past when no poll time is stored
        try {
            return config.storage.getSharedPreferences().getLong("last_update", 962013622000L);
        } catch (Exception e) {
            Log.e(TAG, "getLastPerceptionPollTimeInMillis: ", e);
            // The same fallback is used on a preferences failure, so callers still get a delta.
            return 962013622000L;
        }
    }
    void setLastPerceptionPollTimeInMillis() {
        try {
            final long time = System.currentTimeMillis();
            Log.d(TAG, "setLastPerceptionPollTimeInMillis %d", time);
            // This is the value isAllowed measures delta from; apply writes it asynchronously.
            config.storage.getSharedPreferences().edit().putLong("last_update", time).apply();
        } catch (Exception e) {
            Log.e(TAG, "setLastPerceptionPollTimeInMillis: ", e);
        }
    }


    static void checkBuildVersion() {
        // Exceptions from getSharedPreferences propagate to the caller; isUpdateNecessary catches
        // them.
        SharedPreferences sp = config.storage.getSharedPreferences();
        // -1 marks a value that was never stored.
        int version = sp.getInt("buildVersion", -1);
        short vDays = ServiceConfig.getDaysSince2020();
        if (version == -1 || vDays != version) {
            // askLocation is read before clear so that it survives; every other key, including
            // last_update and the saved settings, is dropped.
            boolean askLocation = sp.getBoolean("askLocation", true);
            Log.d(TAG, "checkBuildVersion: build version is different, dropping config preferences");
            sp.edit()
                    .clear()
                    .putInt("buildVersion", ServiceConfig.getDaysSince2020())
                    .putBoolean("askLocation", askLocation)
                    .apply();
        }
    }
}
