package vigo.sdk;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the SDK server. code stays -1 when no HTTP status was received, and body stays null
 * unless the whole body was read.
 */
public class VigoResponse {
    public int code = -1;
    public byte[] body;

    /**
     * The body parsed as a JSON object; null when there is no body.
     */
    public JSONObject getBodyAsJson() throws JSONException {
        return body == null ? null : new JSONObject(new String(body, StandardCharsets.UTF_8));
    }
}
