/*
 * Turns the server's config JSON into a VigoConfig for one service id, saves it and returns it.
 * Perception entries become a map from perception scenario to PerceptionConfig, and location
 * entries a map from location scenario to LocationConfig. The result is stamped with the current
 * time and the TTL in milliseconds.
 */
package vigo.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * Reads the server's rate config: {"ttl": seconds, "perception": {"p0": {...}, ...},
 * "location": {"l_p0": {...}, ...}}. A perception entry may name its location scenario in
 * "location_scenario" ("p0" for "l_p0"). Entries that do not parse are left out.
 */
public class VigoConfigParser {

    public static VigoConfig parseConfigJson(Context context, String svcid, JSONObject json) throws JSONException {
        Map<PerceptionScenario, PerceptionConfig> perceptionConfigs = new HashMap<>();
        JSONObject perception = json.optJSONObject("perception");
        if (perception != null) {
            for (Iterator<String> it = perception.keys(); it.hasNext(); ) {
                String key = it.next();
                // A value that is not a JSON object yields null here and is skipped.
                JSONObject item = perception.optJSONObject(key);
                if (item == null) {
                    continue;
                }
                // Without "location_scenario" the parser gets an empty string.
                PerceptionConfig perceptionConfig = PerceptionConfig.parsePerceptionConfig(item, item.optString("location_scenario", ""));
                // A null result drops the entry.
                if (perceptionConfig != null) {
                    // If two keys map to the same scenario, the key iterated later overwrites the
                    // earlier one.
                    perceptionConfigs.put(PerceptionScenario.fromString(key), perceptionConfig);
                }
            }
        }
        Map<LocationScenario, LocationConfig> locationConfigs = new HashMap<>();
        JSONObject location = json.optJSONObject("location");
        if (location != null) {
            for (Iterator<String> it = location.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    // getJSONObject throws for a non-object value, and so may the constructor;
                    // either way the catch skips only that key.
                    locationConfigs.put(LocationScenario.fromString(key), new LocationConfig(location.getJSONObject(key)));
                } catch (JSONException e) {
                    // entry does not parse; leave it out
                }
            }
        }
        // The TTL arrives in seconds; for example 300 becomes 300000 ms. A missing "ttl" gives 0.
        VigoConfig vigoConfig = new VigoConfig(svcid, System.currentTimeMillis(), json.optLong("ttl") * 1000,
                perceptionConfigs, locationConfigs);
        // The config is saved before the caller sees it.
        vigoConfig.save();
        return vigoConfig;
    }
}
