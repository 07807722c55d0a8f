// Stand-in for Firebase Realtime Database (not served here): placeholder the in-memory tree replaces with the write time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
