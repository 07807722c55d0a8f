/*
 * Holds the frequency and texts for a location prompt, read from a JSON object whose keys differ
 * from the field names (text_header, button_yes, button_no and so on). objToString writes those
 * same keys back, so stringToObject(objToString(c)) rebuilds the same values. Both helpers print
 * the stack trace and return null on a JSONException.
 */
package vigo.sdk.configs;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationConfig {
    @NonNull public int freq;
    @NonNull public String textHeader;
    @NonNull public String textBody;
    @NonNull public String agreeText;
    @NonNull public String denyText;

    /**
     * All five keys must be present, or getInt and getString throw JSONException. getInt also
     * accepts a numeric string such as "3".
     */
    public LocationConfig(@NonNull JSONObject config) throws JSONException {
        freq = config.getInt("freq");
        textHeader = config.getString("text_header");
        textBody = config.getString("text_body");
        agreeText = config.getString("button_yes");
        denyText = config.getString("button_no");

    }

    public static String objToString(LocationConfig config){
        JSONObject configObject = new JSONObject();
        try {
            configObject.put("freq", config.freq);
            configObject.put("text_header", config.textHeader);
            configObject.put("text_body", config.textBody);
            configObject.put("button_yes", config.agreeText);
            configObject.put("button_no", config.denyText);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return configObject.toString();
    }

    public static LocationConfig stringToObject(String config){
        try {
            JSONObject configObject = new JSONObject(config);
            return new LocationConfig(configObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
