// Stand-in for Realm Java (the real library's core is native, Android-only): a stored object seen by field name
// during a migration.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }
}
