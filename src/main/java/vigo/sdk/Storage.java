/*
 * Keeps the Context and the "vigo_sdk" SharedPreferences, opened once in the constructor, and
 * hands both to the SDK code that reads or writes its settings.
 */
package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persistent settings: one SharedPreferences file of its own.
 */
public class Storage {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public Storage(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("vigo_sdk", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
