/*
 * Reads the timeout, 10000 when absent, and the cdn array from a JSON object, then constructs a
 * VigoCdnConfig. The result takes effect through the constructor, which makes the config latest
 * and saves it, not through the return value. A JSON error or null value leaves the URL map null.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VigoCdnParser {

    @NonNull
    public static VigoCdnParser parseCdnJson(@NonNull JSONObject jsonObject) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        long timeout = 10000L;
        try {
            if (jsonObject.has("timeout"))
                timeout = jsonObject.getLong("timeout");
            if (jsonObject.has("cdn"))
                map = VigoCdnConfig.stringToCdnMap(jsonObject.getJSONArray("cdn"));
        } catch (JSONException | NullPointerException e) {
            map = null;
            Log.e("VigoCDNParser", "parseCdnJson: Error occured");
        }
        new VigoCdnConfig(timeout, map);
        return null;
    }
}
