/*
 * Keeps the user's favorite ads in step with the server through a background job. Three static
 * entry points schedule the same service: a short delay, now, or hourly recurring. Each uses its
 * own tag and replaces any pending job with that tag. A run does nothing for logged-out users.
 * Otherwise it first pushes pending removals, then pending additions, and finally fetches the
 * server's full id list and applies it through Favorites.
 */
package tj.somon.somontj.favorite;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.Trigger;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.Requests;
import tj.somon.somontj.retrofit.response.FavoriteEntity;
import tj.somon.somontj.utils.AppSettings;

public class FavoritesUploadJobService extends SimpleJobService {

    /**
     * Each tag identifies a separate job, so setReplaceCurrent replaces only a pending job with
     * the same tag. The three modes can be queued side by side.
     */
    public static final String SCHEDULED = "FavoritesUploadJobService.schedule";
    public static final String IMMEDIATE = "FavoritesUploadJobService.immediate";
    public static final String DELAYED = "FavoritesUploadJobService.delayed";

    /**
     * Runs 5 to 20 seconds after scheduling, once any network is available. A failed run retries
     * with exponential backoff.
     */
    public static void startDelayed() {
        try {
            Timber.v("FavoritesUploadJobService::startDelayed");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(Application.getInstance().getApplicationContext()));
            Job sm = dispatcher.newJobBuilder()
                    .setService(FavoritesUploadJobService.class)
                    .setTag(DELAYED)
                    .setRecurring(false)
                    .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                    .setReplaceCurrent(true)
                    .setTrigger(Trigger.executionWindow(5, 20))
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .build();
            // Any exception during building or scheduling is swallowed, so callers never learn
            // that scheduling failed.
            dispatcher.schedule(sm);
        } catch (Exception ignored) {
            // Scheduling failures are ignored
        }
    }

    public static void startNow() {
        try {
            Timber.v("FavoritesUploadJobService::startNow");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(Application.getInstance().getApplicationContext()));
            Job sm = dispatcher.newJobBuilder()
                    .setService(FavoritesUploadJobService.class)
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
            Timber.v("FavoritesUploadJobService::schedule");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(Application.getInstance().getApplicationContext()));
            // Execution window bounds are in seconds
            int periodicity = (int) TimeUnit.MINUTES.toSeconds(1*60);
            int tolerance = (int) TimeUnit.MINUTES.toSeconds(5);
            // The window is 60 minutes = 3600 s to 3600 + 300 = 3900 s, and it repeats while the
            // job stays scheduled until the next reboot.
            Job sm = dispatcher.newJobBuilder()
                    .setService(FavoritesUploadJobService.class)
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
        return syncFavorites(job);
    }

    private int syncFavorites(final JobParameters job) {
        Timber.v("FavoritesUploadJobService::syncFavorites");

        // Logged-out users report success, so the dispatcher schedules no retry and nothing is
        // sent.
        if (!AppSettings.isLogged()) {
            return RESULT_SUCCESS;
        }

        // An interrupted thread ends the run without a retry. The same check is repeated between
        // the removal and addition steps.
        if (Thread.currentThread().isInterrupted()) {
            Timber.v("FavoritesUploadJobService::syncFavorites interrupted");
            return RESULT_FAIL_NORETRY;
        }

        // The Realm instance is closed when the block exits, including on the early interrupted
        // return and on exceptions.
        try (Realm realm = SafeRealm.get().realm()) {
            // Removals are pushed before additions. The server list applied at the end of the run
            // reflects both.
            syncDeleted(realm);

            if (Thread.currentThread().isInterrupted()) {
                Timber.v("FavoritesUploadJobService::syncFavorites interrupted");
                return RESULT_FAIL_NORETRY;
            }

            syncAdded(realm);
            // Blocking call: it runs on the job's worker thread. Any network failure here or in
            // the sync steps falls through to the catch and requests a retry.
            List<Integer> ids = Requests.favoriteIds().blockingGet();
            Favorites.updateFavorites(ids);

            return RESULT_SUCCESS;
        } catch (Exception e) {
            Timber.w(e, "%s job failed. Reschedule", getClass().getSimpleName());
            return RESULT_FAIL_RETRY;
        }
    }

    private void syncAdded(Realm realm) {
        // Reads the ids selected by the false flag and sends them all in one addFavorite request.
        // Only when the response is successful and has a body does it apply the server's ids and
        // then call removeLocalFavorite with the same flag. Otherwise the ids are kept and sent
        // again on the next run.
        int[] ids = Favorites.getFavoriteIds(realm, false);
        if (ids.length > 0) {
            Response<FavoriteEntity> entityResponse = Requests.addFavorite(ids).blockingGet();
            if (entityResponse.isSuccessful()) {
                FavoriteEntity entity = entityResponse.body();
                if (entity != null) {
                    Favorites.updateFavorites(entity.getIds());
                    Favorites.removeLocalFavorite(false, ids);
                }
            }
        }
        Timber.v("FavoritesUploadJobService::syncFavorites - syncAdded completed (%d items)", ids.length);
    }

    /**
     * Sends the ids selected by the true flag through removeFavorite. Unlike syncAdded, a
     * successful response clears them locally even when the body is null. The server's id list is
     * applied only when a body is present.
     */
    private void syncDeleted(Realm realm) {
        int[] ids = Favorites.getFavoriteIds(realm, true);
        if (ids.length > 0) {
            Response<FavoriteEntity> entityResponse = Requests.removeFavorite(ids).blockingGet();
            if (entityResponse.isSuccessful()) {
                Favorites.removeLocalFavorite(true, ids);
                FavoriteEntity entity = entityResponse.body();
                if (entity != null) {
                    Favorites.updateFavorites(entity.getIds());
                }
            }
        }
        Timber.v("FavoritesUploadJobService::syncFavorites - syncDeleted completed (%d items)", ids.length);
    }

}
