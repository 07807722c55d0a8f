// Stand-in for Firebase JobDispatcher (not served here; it needs Google Play services' scheduler): jobs are built
// and accepted, but no scheduler runs them here (the app's WorkManager workers took over these uploads).
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();
    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy();

    private RetryStrategy() {}
}
