// Stand-in for Firebase JobDispatcher (not served here; it needs Google Play services' scheduler): jobs are built
// and accepted, but no scheduler runs them here (the app's WorkManager workers took over these uploads).
package com.firebase.jobdispatcher;

public abstract class SimpleJobService extends JobService {

    /** Runs on a worker thread in the real library; returns one of the RESULT_ codes. */
    public abstract int onRunJob(JobParameters job);
}
