// Stand-in for AppsFlyer's optional licence-check library (com.appsflyer:lvl), which the app doesn't ship, written for
// this project from the AppsFlyer SDK's calls. The SDK names it in a class that every logged event loads; Android's
// runtime tolerates the missing class until it runs, the JVM under Robolectric fails to load that SDK class. No
// licence service is reachable here, so every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No licence service here"));
    }
}
