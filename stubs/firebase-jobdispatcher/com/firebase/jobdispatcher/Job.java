// Stand-in for Firebase JobDispatcher (not served here; it needs Google Play services' scheduler): jobs are built
// and accepted, but no scheduler runs them here (the app's WorkManager workers took over these uploads).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job implements JobParameters {
    private final Bundle extras;

    Job(Builder builder) {
        this.extras = builder.extras;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Bundle extras;

        Builder() {}

        public Builder setService(Class<? extends JobService> serviceClass) { return this; }
        public Builder setTag(String tag) { return this; }
        public Builder setRecurring(boolean recurring) { return this; }
        public Builder setLifetime(int lifetime) { return this; }
        public Builder setReplaceCurrent(boolean replaceCurrent) { return this; }
        public Builder setTrigger(JobTrigger trigger) { return this; }
        public Builder setRetryStrategy(RetryStrategy retryStrategy) { return this; }
        public Builder setConstraints(int... constraints) { return this; }
        public Builder setExtras(Bundle extras) { this.extras = extras; return this; }

        public Job build() {
            return new Job(this);
        }
    }
}
