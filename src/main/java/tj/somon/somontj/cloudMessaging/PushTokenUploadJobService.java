/*
 * Schedules and runs a one-shot background job that uploads a push token to the server through
 * FirebaseJobDispatcher. Two flags in the default SharedPreferences control it: whether sending is
 * allowed at all, and whether the stored token has already been sent. startNow puts the token in
 * the job extras. When the job runs, uploadToken compares that token with the one in AppSettings
 * and with the sent flag, and sends it only when needed. resendToken clears the sent flag and
 * reschedules with the stored token, so an unchanged token is uploaded again.
 */
package tj.somon.somontj.cloudMessaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.SimpleJobService;
import com.firebase.jobdispatcher.Trigger;

import timber.log.Timber;

import tj.somon.somontj.deviceinfo.DeviceInfoUploadJobService;
import tj.somon.somontj.retrofit.Requests;
import tj.somon.somontj.utils.AppSettings;

public class PushTokenUploadJobService extends SimpleJobService {

    /**
     * The job tag is used together with setReplaceCurrent(true), so scheduling again replaces a
     * still-pending upload job and only the newest token is kept waiting.
     */
    public static final String IMMEDIATE = "PushTokenUploadJobService.immediate";

    private static final String PREF_ALLOW_TOKEN_SEND = "allowTokenSending";
    private static final String PREF_SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    private static final String EXTRA_PUSH_TOKEN = "com.syverix.bazaraki.EXTRA_PUSH_TOKEN";

    public static void startNow(Context context, String pushToken) {

        Timber.v("PushTokenUploadJobService::startNow");

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PUSH_TOKEN, pushToken);

        // The job runs once, as soon as any network is available, and is dropped if the device
        // reboots before it runs.
        Job job = dispatcher.newJobBuilder()
                .setService(PushTokenUploadJobService.class)
                .setTag(IMMEDIATE)
                .setRecurring(false)
                .setLifetime(Lifetime.UNTIL_NEXT_BOOT)
                .setReplaceCurrent(true)
                .setTrigger(Trigger.NOW)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setExtras(bundle)
                .build();

        dispatcher.schedule(job);
        Timber.v("Scheduled PushTokenUploadJobService");
    }

    public static void resendToken(Context context) {
        Timber.v("resendToken");
        // Clearing the flag makes the next uploadToken send the token even if it matches the
        // stored one. The flag is cleared even when no job is scheduled below.
        setTokenSent(false, context);
        String pushToken = AppSettings.getPushToken();
        // With no stored token nothing is scheduled, because uploadToken would reject an empty
        // token with RESULT_FAIL_NORETRY anyway.
        if (!TextUtils.isEmpty(pushToken)) {
            startNow(context, pushToken);
        }
    }

    public static void disableTokenSending(final Context context) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_ALLOW_TOKEN_SEND, false)
                .apply();
        Timber.v("Disabled token sending");
    }

    public static void enableTokenSending(final Context context) {
        // commit() writes to disk synchronously before returning, unlike disableTokenSending.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_ALLOW_TOKEN_SEND, true)
                .commit();
        Timber.v("Enabled token sending");
    }

    public static boolean isTokenSendingAllowed(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so until enableTokenSending has been called every job finishes as a
        // success without sending anything.
        return prefs.getBoolean(PREF_ALLOW_TOKEN_SEND, false);
    }

    public static boolean isTokenSent(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so on a fresh install the first job always sends.
        return prefs.getBoolean(PREF_SENT_TOKEN_TO_SERVER, false);
    }

    static void setTokenSent(final boolean sent, final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_SENT_TOKEN_TO_SERVER, sent)
                .apply();
    }

    @Override
    public int onRunJob(JobParameters job) {
        // The returned JobService result tells the dispatcher whether to finish, retry or drop the
        // job.
        return uploadToken(job);
    }

    private int uploadToken(JobParameters job) {
        Timber.v("PushTokenUploadJobService::uploadToken");

        Bundle extras = job.getExtras();
        String newPushToken = null;
        if (extras != null) {
            newPushToken = extras.getString(EXTRA_PUSH_TOKEN, null);
        }
        // A missing or empty token can never succeed, so the job is dropped rather than retried.
        if (TextUtils.isEmpty(newPushToken)) {
            Timber.v("Token is empty");
            return JobService.RESULT_FAIL_NORETRY;
        }

        if (!isTokenSendingAllowed(this)) {
            Timber.v("Token sending is not allowed");
            // Reporting success stops the dispatcher from retrying. The token is not stored and
            // the sent flag is left unchanged.
            return JobService.RESULT_SUCCESS;
        }

        try {
            String oldPushToken = AppSettings.getPushToken();
            // ObjectsCompat.equals treats a null stored token as different from any non-null new
            // token.
            boolean tokenChanged = !ObjectsCompat.equals(newPushToken, oldPushToken);
            // For example, with stored "A" and sent true, a new "A" takes the else branch and
            // nothing is sent, while a new "B" is stored and sent.
            if (!isTokenSent(this) || tokenChanged) {
                // The new token is stored before the request is made, so it is kept even if the
                // upload below fails.
                AppSettings.setPushToken(newPushToken);

                // Checked before the network call, so a job being stopped asks for a retry instead
                // of starting the request.
                if (Thread.currentThread().isInterrupted()) {
                    Timber.v("PushTokenUploadJobService::uploadToken interrupted");
                    return JobService.RESULT_FAIL_RETRY;
                }

                // The device info upload is scheduled on every send attempt, whether or not the
                // token request then succeeds.
                DeviceInfoUploadJobService.Companion.startNow(this);

                // execute() is a blocking Retrofit call on the job's thread. A non-2xx response
                // returns a retry without touching the sent flag.
                if (Requests.sendToken(newPushToken).execute().isSuccessful()) {
                    Timber.v("Firebase Token was sent to server successfully");
                    setTokenSent(true, this);
                } else {
                    return JobService.RESULT_FAIL_RETRY;
                }
            } else {
                // Same token is already registered on the server
                return JobService.RESULT_SUCCESS;
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to send pushToken");
            // Any exception, including network errors from execute(), clears the sent flag so that
            // a later run sends again.
            setTokenSent(false, this);
            return JobService.RESULT_FAIL_RETRY;
        }
        Timber.v("PushTokenUploadJobService::uploadToken completed");
        return JobService.RESULT_SUCCESS;
    }
}
