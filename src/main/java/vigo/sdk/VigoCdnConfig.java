/*
 * Holds a CDN URL per service plus a timeout, persisted in the shared preferences under cdnTimeout
 * and cdnUrls. Constructing an instance makes it the static latest and saves it at once, and this
 * includes the instances load creates while reading back. The URL map is stored as a JSON array of
 * single-entry objects. Reading it back keeps only the ids registered in config.svcidContentTypes,
 * so that binding must exist before loading or parsing.
 */
package vigo.sdk;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.velvinex.domain.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.content.ServiceToContentTypeBinding;

public class VigoCdnConfig {

    public final HashMap<String, String> cdnMap;
    public final long timeout;

    public VigoCdnConfig(long timeout, HashMap<String, String> cdnMap) {
        this.timeout = timeout;
        this.cdnMap = cdnMap;
        latest = this;
        save();
    }

    public final void save() {
        try {
            Storage storage = config.storage;
            if (storage != null) {
                SharedPreferences preferences = storage.getSharedPreferences();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("cdnTimeout", timeout);
                editor.putString("cdnUrls", cdnMapToString(cdnMap));
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("VigoCDNConfig", "Exception occurred while saving cdn config");
        }
    }


    /**
     * @return config loaded from SharedPreferences
     */
    public static VigoCdnConfig getConfig() {
        return load();
    }

    public static VigoCdnConfig latest;

    @Nullable
    public static VigoCdnConfig load() {
        try {
            Storage storage = config.storage;
            if (storage != null) {
                SharedPreferences preferences = storage.getSharedPreferences();
                HashMap<String, String> map = stringToCdnMap(
                    preferences.getString("cdnUrls", ""));
                VigoCdnConfig cdnConfig = new VigoCdnConfig(
                    preferences.getLong("cdnTimeout", 0L), map);
                // A stored timeout of 0, the default when the key is missing, or an unreadable URL
                // list makes load return null. By then the constructor has already replaced latest
                // and saved those values.
                if (cdnConfig.timeout > 0L && cdnConfig.cdnMap != null) {
                    return cdnConfig;
                }
            }
        } catch (Exception e) {
            Log.d("VigoCDNConfig", "Exception: " + e.getMessage());
        }
        return null;
    }

    public final String cdnMapToString(Map<String, String> map) {
        List<Map<String, String>> array = new ArrayList<>();
        // Example: {a=u1, b=u2} becomes [{"a":"u1"},{"b":"u2"}], in the HashMap's iteration order;
        // stringToCdnMap reads this same shape back.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            array.add(Collections.singletonMap(entry.getKey(), entry.getValue()));
        }
        return new JSONArray(array).toString();
    }

    @Nullable
    public static HashMap<String, String> stringToCdnMap(String str) {
        JSONArray array = null;
        try {
            array = new JSONArray(str);
        } catch (JSONException e) {
            Log.e("VigoCDNConfig", "stringToCdnMap: failed");
        }
        return stringToCdnMap(array);
    }

    @Nullable
    public static HashMap<String, String> stringToCdnMap(JSONArray array) {
        if (array == null) return null;
        HashMap<String, String> map = new HashMap<>();

        try {
            // Without a binding the result is an empty map, not null.
            ServiceToContentTypeBinding binding = config.svcidContentTypes;
            if (binding != null) {
                Set<String> svcids = binding.getSvcidSet();
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject obj = array.getJSONObject(i);
                    // Each object is probed for every registered id, and an id that is absent or
                    // mapped to an empty string is skipped. A later object overwrites an earlier
                    // URL for the same id. Example: with registered ids {a},
                    // [{"a":"u1"},{"b":"u2"}] gives {a=u1}.
                    for (String key: svcids) {
                        String url = obj.optString(key);
                        if (!url.isEmpty()) {
                            map.put(key, url);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("VigoCDNConfig", "stringToCdnMap: failed");
        }

        return map;
    }
}
