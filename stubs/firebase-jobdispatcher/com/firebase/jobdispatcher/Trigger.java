// Stand-in for Firebase JobDispatcher (not served here; it needs Google Play services' scheduler): jobs are built
// and accepted, but no scheduler runs them here (the app's WorkManager workers took over these uploads).
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger NOW = new JobTrigger();

    private Trigger() {}

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger();
    }
}
