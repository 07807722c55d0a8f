/*
 * Uploads locally stored ad impression and view events to the server as a JobDispatcher job, then
 * deletes them from Realm once the server accepts them. startNow queues a one-off run and schedule
 * queues a recurring one. Both need a network connection, both are dropped on reboot, and each
 * uses its own tag so one does not replace the other. A run reads all AdViewEvent rows, splits
 * their ids into two int arrays by event type, sends them in one request and reports success or a
 * no-retry failure to the dispatcher.
 */
package tj.somon.somontj.statistic;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.Trigger;
import com.google.common.primitives.Ints;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

import tj.somon.somontj.model.AdViewEvent;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.Requests;
import tj.somon.somontj.retrofit.request.AdCounter;

public class EventStatsUploadJobService extends SimpleJobService {

    /**
     * These are job tags. Because of setReplaceCurrent(true), a new schedule replaces any pending
     * job with the same tag, so calling either method again keeps at most one job per tag.
     */
    public static final String SCHEDULED = "EventStatsUploadJobService.scheduled";
    public static final String IMMEDIATE = "EventStatsUploadJobService.immediate";

    public static void startNow(Context context) {
        // Any exception while building or scheduling the job is swallowed, so the caller gets no
        // sign that it failed.
        try {
            Timber.v("EventStatsUploadJobService::startNow");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
            dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(EventStatsUploadJobService.class)
                    .setTag(IMMEDIATE)
                    .setRecurring(false)
                    .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                    .setReplaceCurrent(true)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .build());
        } catch (Exception ignored) {
        }
    }

    public static void schedule(Context context) {
        Timber.v("EventStatsUploadJobService::schedule");
        try {
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
            int start = (int) TimeUnit.HOURS.toSeconds(1); // start at 1 hour
            // With start at 3600 s this gives end = 4200 s, so each run falls in a 10-minute
            // window about an hour out.
            int end = start + (int) TimeUnit.MINUTES.toSeconds(10);
            dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(EventStatsUploadJobService.class)
                    .setTag(SCHEDULED)
                    .setRecurring(true)
                    .setTrigger(Trigger.executionWindow(start, end))
                    .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                    .setReplaceCurrent(true)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .build());
        } catch (Exception ignored) {
        }
    }

    /**
     * SimpleJobService calls this off the main thread, which is why uploadStats can block on
     * call.execute().
     */
    @Override
    public int onRunJob(JobParameters job) {
        return uploadStats(job);
    }

    private int uploadStats(JobParameters job) {
        Timber.v("EventStatsUploadJobService::uploadStats");
        // try-with-resources closes the Realm on every return path, including the early ones.
        try (Realm realm = SafeRealm.get().realm()) {
            RealmResults<AdViewEvent> storedEvents = realm.where(AdViewEvent.class).findAll();
            // A copy: the live results would also take events stored while the upload runs.
            List<AdViewEvent> adviewEvents = new ArrayList<>(storedEvents);
            if (adviewEvents.isEmpty()) {
                Timber.v("EventStatsUploadJobService::uploadStats adviewEvents is empty - nothing to do");
                return JobService.RESULT_SUCCESS;
            }
            int[] impression = {};
            int[] views = {};
            for (AdViewEvent event : adviewEvents) {
                int adId = event.getId();
                // Ids of zero or below are skipped. For example, AD_VIEW events with ids 5 and 0
                // plus an event of another type with id 7 give impression {5} and views {7}.
                if (adId <= 0) continue;
                // AD_VIEW ids go to impression and ids of every other type go to views.
                if (event.getType() == EventLogger.Type.AD_VIEW) {
                    impression = Ints.concat(impression, new int[]{adId});
                } else {
                    views = Ints.concat(views, new int[]{adId});
                }
            }
            // Only non-positive ids were found, so the run fails without retry and these events
            // stay stored.
            if (impression.length == 0 && views.length == 0) {
                return JobService.RESULT_FAIL_NORETRY;
            }

            // This is checked once, just before the request; an interrupt after this point does
            // not stop the upload.
            if (Thread.currentThread().isInterrupted()) {
                Timber.v("EventStatsUploadJobService stopped");
                return JobService.RESULT_FAIL_NORETRY;
            }
            Call<ResponseBody> call = Requests.viewCounters(new AdCounter(impression, views));
            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful()) {
                    // Only the events read at the start are deleted, and only after a successful
                    // response.
                    realm.executeTransaction(r -> { for (AdViewEvent e : adviewEvents) e.deleteFromRealm(); });
                    Timber.v("EventStatsUploadJobService completed successfully");
                    return JobService.RESULT_SUCCESS;
                } else {
                    // A non-successful HTTP response keeps the events stored and reports failure
                    // without retry.
                    return JobService.RESULT_FAIL_NORETRY;
                }
            } catch (IOException ignored) {
                // network failure: give up without retry
            }
        } catch (Exception e) {
            // Realm and other runtime errors land here and fall through to the no-retry result
            // below.
            Timber.w(e, "%s job failed. No Reschedule", getClass().getSimpleName());
        }
        return JobService.RESULT_FAIL_NORETRY;
    }
}
