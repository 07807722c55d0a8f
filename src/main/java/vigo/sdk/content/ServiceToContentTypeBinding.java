/*
 * Maps each service id to one session content type. register throws on a repeated id, and
 * determineType returns null for an id that was never registered. getAnySvcid returns whichever
 * key HashMap iteration yields first, or null when the map is empty.
 */
package vigo.sdk.content;

import androidx.annotation.NonNull;

import com.velvinex.domain.SessionContentType;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ServiceToContentTypeBinding {
    public Map<String, SessionContentType> binding = new HashMap<>();

    public void register(@NonNull String svcid, @NonNull SessionContentType type) {
        if (binding.containsKey(svcid)) {
            throw new RuntimeException("svcid: " + svcid + " is already registered");
        }
        binding.put(svcid, type);
    }

    public SessionContentType determineType(@NonNull String svcid) {
        return binding.get(svcid);
    }

    public String getAnySvcid () {
        try {
            return binding.keySet().iterator().next();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    /**
     * The returned key set is backed by the map, so later registrations show up in it.
     */
    public Set<String> getSvcidSet() {
        return binding.keySet();
    }
}
