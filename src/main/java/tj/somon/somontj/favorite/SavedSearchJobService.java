/*
 * Checks the logged-in user's saved searches in the background and reports their total new-ad
 * count. Static entry points schedule the job to run now or every 13 to 15 minutes, each under its
 * own tag. Each run builds its own API client from the stored token and loads the saved searches
 * with a blocking call. It sums each search's new count and sends the total as an in-process local
 * broadcast.
 */
package tj.somon.somontj.favorite;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.Trigger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.RetrofitApiClient;
import tj.somon.somontj.utils.AppSettings;

public class SavedSearchJobService extends SimpleJobService {
    public static final String SCHEDULED = "SavedSearchJobService.schedule";
    public static final String IMMEDIATE = "SavedSearchJobService.immediate";

    /**
     * Listeners register for this action through LocalBroadcastManager and read the total from
     * EXTRA_AD_COUNT as an int.
     */
    public static final String NEW_AD_ACTION = "com.syverix.bazaraki.NEW_AD_ACTION";
    public static final String EXTRA_AD_COUNT = "com.syverix.bazaraki.EXTRA_AD_COUNT";

    /**
     * Scheduling errors are swallowed, so a failed call leaves no job and gives the caller no
     * signal.
     */
    public static void startNow() {
        try {
            Timber.v("SavedSearchJobService::startNow");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(Application.getInstance().getApplicationContext()));
            Job sm = dispatcher.newJobBuilder()
                    .setService(SavedSearchJobService.class)
                    .setTag(IMMEDIATE)
                    .setRecurring(false)
                    .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                    .setReplaceCurrent(true)
                    .setTrigger(Trigger.NOW)
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .build();
            dispatcher.schedule(sm);
        } catch (Exception ignored) {
            // Scheduling failures are ignored
        }
    }

    public static void schedule() {
        try {
            Timber.v("SavedSearchJobService::schedule");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(Application.getInstance().getApplicationContext()));
            // Execution window bounds are in seconds
            int periodicity = (int) TimeUnit.MINUTES.toSeconds(13);
            int tolerance = (int) TimeUnit.MINUTES.toSeconds(2);
            // The window is 13 min = 780 s to 780 + 120 = 900 s, recurring until the next reboot.
            Job sm = dispatcher.newJobBuilder()
                    .setService(SavedSearchJobService.class)
                    .setTag(SCHEDULED)
                    .setRecurring(true)
                    .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                    .setReplaceCurrent(true)
                    .setTrigger(Trigger.executionWindow(periodicity, periodicity + tolerance))
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .build();
            dispatcher.schedule(sm);
        } catch (Exception ignored) {
            // Scheduling failures are ignored
        }
    }

    @Override
    public int onRunJob(JobParameters job) {
        return syncSearch(job);
    }

    private int syncSearch(JobParameters job) {
        // Logged-out users report success, so no request is made and no retry follows.
        if (!AppSettings.isLogged()) {
            return RESULT_SUCCESS;
        }

        if (Thread.currentThread().isInterrupted()) {
            return RESULT_FAIL_NORETRY;
        }

        // A new client is built on every run with the current token, so a changed token is picked
        // up on the next run.
        ApiService service = new RetrofitApiClient().createService(ApiService.class, AppSettings.getToken());

        SavedSearchInteractor interactor = new SavedSearchInteractor(new RemoteSearchRepository(service));

        List<SavedSearchModel> list = null;
        try {
            // Blocking load on the job thread. Any failure asks the dispatcher to retry, and
            // nothing is broadcast.
            list = interactor.loadFavoriteSearch().blockingGet();
        } catch (Exception e) {
            return RESULT_FAIL_RETRY;
        }
        // The total is broadcast even when it is 0. For example, searches with 2 and 3 new ads
        // send 5.
        if (list != null) {
            int count = 0;


            for (SavedSearchModel item : list) {
                count = count + item.getNewCount();
            }

            Intent intent = new Intent(NEW_AD_ACTION);
            intent.putExtra(EXTRA_AD_COUNT, count);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        return RESULT_SUCCESS;
    }
}
