// Stand-in for Firebase JobDispatcher (not served here; it needs Google Play services' scheduler): jobs are built
// and accepted, but no scheduler runs them here (the app's WorkManager workers took over these uploads).
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {}

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return SCHEDULE_RESULT_SUCCESS;
    }
}
