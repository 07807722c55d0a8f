/*
 * Common base for the app's activities. It sets the UI language, keeps one Realm per activity, and
 * ties RxJava subscriptions, dialogs and local broadcast receivers to the lifecycle. onCreate
 * opens the Realm, onStart reopens it if closed, and onDestroy closes it. Subscriptions passed to
 * disposeOnStop are cleared in onStop, and those passed to disposeOnDestroy in onDestroy.
 * Receivers for token expiry, server update and blog links are registered only between onResume
 * and onPause. A pending-logout flag in default preferences brings the logout alert back on each
 * start until a dialog button clears it.
 */
package tj.somon.somontj.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syverix.bazaraki.R;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.inappwebview.ui.platform.InAppWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.Application;
import tj.somon.somontj.blog.BlogPushBroadcastReceiver;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.AppState;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.FileUtil;
import tj.somon.somontj.utils.Networks;

public class BaseActivity extends Hilt_BaseActivity {

    @Inject
    EventTracker eventTracker;

    @Inject
    ServerUpdateActionsProvider updateActionsProvider;

    /**
     * Cleared, not disposed, in onStop, so the same container accepts new subscriptions after the
     * next onStart.
     */
    public CompositeDisposable mDisposablesClearOnStop = new CompositeDisposable();
    public CompositeDisposable mDisposablesClearOnDestroy = new CompositeDisposable();

    public Toolbar mToolbar;
    public boolean mStarted;
    /**
     * Kept so showLogoutAlert can skip opening a second dialog and hideLogoutAlert can dismiss it
     * in onStop.
     */
    public AlertDialog mLogoutAlertDialog;
    public AlertDialog mServerUpdateAlertDialog;

    /**
     * Opened in onCreate and closed in onDestroy; subclasses query it, as
     * AdvertBaseActivity.loadItem does.
     */
    public Realm mRealm;

    public final void checkPendingBlogUrl() {
        // A null or empty value means nothing is pending. A found link is cleared before the
        // dialog opens, so the next resume does not show it again.
        String blogUrl = BlogPushBroadcastReceiver.Companion.getPendingBlogUrl(this);
        if (blogUrl != null && !blogUrl.isEmpty()) {
            Timber.v("%s: Found pending blog URL: %s", getClass().getSimpleName(), blogUrl);
            BlogPushBroadcastReceiver.Companion.clearPendingBlogUrl(this);
            showBlogDialog(blogUrl, this);
        }
    }

    public void showBlogDialog(String blogUrl, Context context) {
        // Any dialog the web view helper already holds is dismissed first, allowing state loss, so
        // only the new link stays on screen.
        InAppWebView inAppWebView = new InAppWebView(getSupportFragmentManager());
        try {
            DialogFragment dialog = inAppWebView.getDialog();
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            // The callback shows the unsupported-link toast. It returns Unit.INSTANCE because the
            // parameter is a Kotlin function type.
            inAppWebView.open(blogUrl, () -> {
                Toast.makeText(context, R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        } catch (IllegalStateException e) {
            Timber.e(e, "Cannot show blog dialog - saving for later");
            getSharedPreferences("blog_push_prefs", MODE_PRIVATE)
                    .edit()
                    .putString("pending_blog_url", blogUrl)
                    .apply();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context before any resources load, so every subclass uses the language
        // that Application.setupLanguage picks.
        super.attachBaseContext(Application.setupLanguage(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the manifest label as the title; see resetTitle.
        resetTitle();
        Timber.v("%s@%d onCreate: state %s", getClass().getSimpleName(), hashCode(), savedInstanceState != null);
        // Opened after super.onCreate, so a subclass can use mRealm in its own onCreate once it
        // has called super.
        mRealm = SafeRealm.get().realm();
        ErrorHandling.addBreadcrumb( "onCreate: " + getClass().getSimpleName() + " state: " + (savedInstanceState != null));
        // The listener is bound to this activity, so it is removed if the activity stops before
        // the token arrives; a failed task uploads nothing.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                PushTokenUploadWorker.startNow(task.getResult());
            }
        });
    }

    public final void resetTitle() {
        // A NameNotFoundException for this component is ignored, and the title is left unchanged.
        try {
            final ActivityInfo activityInfo = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);

            // A labelRes of 0 means the manifest gives no label resource, so the current title is
            // kept.
            final int activityTitle = activityInfo.labelRes;
            if (activityTitle != 0) {
                setTitle(activityTitle);
            }

        } catch (PackageManager.NameNotFoundException ignore) {
        }
    }

    @Override
    public void onStart() {

        Timber.v("%s@%d onStart", getClass().getSimpleName(), hashCode());

        super.onStart();
        // Set after super.onStart, so the flag is true only once the activity has started.
        mStarted = true;
        ErrorHandling.addBreadcrumb( "onStart: ");

        // A logout flagged while this screen was stopped, or by another screen, shows its alert
        // here.
        if (isPendingLogoutActive()) {
            showLogoutAlert();
        }

        // Only a closed Realm is reopened; a null mRealm is left unchanged.
        if(mRealm != null && mRealm.isClosed()) {
            mRealm = SafeRealm.get().realm();
            Timber.v("Realm %s", mRealm.hashCode());
        }
    }

    @Override
    public void onStop() {
        Timber.v("%s@%d onStop", getClass().getSimpleName(), hashCode());

        ErrorHandling.addBreadcrumb( "onStop: ");

        mStarted = false;
        // Drops subscriptions that matter only while visible; clear keeps the container usable for
        // the next start.
        mDisposablesClearOnStop.clear();

        // The alert is dismissed and its reference dropped, but the pending flag stays set, so
        // onStart shows the alert again.
        hideLogoutAlert();
        super.onStop();

        // Dismissed but not set to null; the receiver's isShowing check then lets a new dialog be
        // created on the next broadcast.
        if (mServerUpdateAlertDialog != null) {
            mServerUpdateAlertDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        Timber.v("%s@%d onDestroy", getClass().getSimpleName(), hashCode());
        ErrorHandling.addBreadcrumb( "onDestroy: ");
        super.onDestroy();

        mDisposablesClearOnDestroy.clear();
        // Skips close when the Realm is already closed.
        if(!mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home (up) button just finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Mirrors the registrations in onResume, so logout, server-update and blog broadcasts
        // reach this activity only while it is in the foreground.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(mLogoutReceiver);
        localBroadcastManager.unregisterReceiver(mServerUpdateReceiver);
        localBroadcastManager.unregisterReceiver(mBlogUrlReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Action names for token expiry and server update come from the injected provider; the
        // blog action is a fixed string.
        localBroadcastManager.registerReceiver(mLogoutReceiver, new IntentFilter(updateActionsProvider.getTokenExpiredAction()));
        localBroadcastManager.registerReceiver(mServerUpdateReceiver, new IntentFilter(updateActionsProvider.getUpdateServerAction()));
        localBroadcastManager.registerReceiver(mBlogUrlReceiver, 
            new IntentFilter("tj.somon.somontj.ACTION_SHOW_BLOG_DIALOG"));
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Checked here rather than in onResume, so the fragment manager has resumed before a
        // dialog fragment is shown.
        checkPendingBlogUrl();
    }

    public ActionBar enableToolbarWithHomeAsUp() {
        // Needs a view with id toolbar in the content view; may return null if no support action
        // bar is set.
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        return actionBar;
    }

    public void showToolbar(boolean show) {
        // Does nothing when there is no support action bar.
        if (getSupportActionBar() == null) return;
        if (show) getSupportActionBar().show();
        else getSupportActionBar().hide();
    }

    /**
     * Closes the screen normally unless a logout is pending; in that case the alert is shown and
     * the activity stays open.
     */
    public void finishOrLogout() {
        if (isPendingLogoutActive()) {
            showLogoutAlert();
        } else {
            finish();
        }
    }

    public void disposeOnStop(@NonNull Disposable aDisposable) {
        mDisposablesClearOnStop.add(aDisposable);
    }

    public void disposeOnDestroy(@NonNull Disposable aDisposable) {
        mDisposablesClearOnDestroy.add(aDisposable);
    }

    /**
     * Kept in default shared preferences, so all activities share the flag and it persists until a
     * dialog button clears it.
     */
    public final boolean isPendingLogoutActive() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getBoolean("pending.logout", false);
    }

    public final void setPendingLogoutActive(boolean aActive) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putBoolean("pending.logout", aActive).apply();
    }

    /**
     * Sets the flag before showing the alert, so if this activity stops before the user answers,
     * the next activity to start shows the alert in onStart.
     */
    public final void logout() {
        setPendingLogoutActive(true);
        AppState.logout();
        eventTracker.logEvent(Event.Logout.INSTANCE, AnalyticsType.DEFAULT);
        showLogoutAlert();
    }

    public final void showLogoutAlert() {
        Timber.v("%s:showLogoutAlert %s", getClass().getSimpleName(), mLogoutAlertDialog);
        // Avoids stacking a second dialog when several token-expired broadcasts arrive.
        if (mLogoutAlertDialog != null && mLogoutAlertDialog.isShowing()) {
            Timber.v("%s:showLogoutAlert: already showing - nothing to do", getClass().getSimpleName());
            return;
        }
        
        // Both buttons clear the pending flag and dismiss; they differ only in their labels.
        mLogoutAlertDialog = AlertDialogFactory.createDialog(
                BaseActivity.this,
                getString(R.string.error_401),
                getString(R.string.btn_enter_401),
                (dialog, which) -> {
                    setPendingLogoutActive(false);
                    dialog.dismiss();
                },
                getString(R.string.btn_skip_401),
                (dialog, which) -> {
                    setPendingLogoutActive(false);
                    dialog.dismiss();
                },
                null);
    }

    public final void hideLogoutAlert() {
        Timber.v("%s:hideLogoutAlert %s", getClass().getSimpleName(), mLogoutAlertDialog);
        if (mLogoutAlertDialog != null) {
            mLogoutAlertDialog.dismiss();
            mLogoutAlertDialog = null;
        }
    }

    /**
     * Logs out only while AppSettings reports a logged-in user, so repeated broadcasts after the
     * first logout are just logged.
     */
    public final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.v("Unauthorized in %s: receiver", getClass().getSimpleName());
            if (AppSettings.isLogged()) {
                logout();
            } else {
                Timber.v("Skip logout broadcast in %s: already did logout", getClass().getSimpleName());
            }
        }
    };

    /**
     * Shows a one-button dialog, unless one is already showing; its button also clears the
     * pending-logout flag.
     */
    public final BroadcastReceiver mServerUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.v("%s:showServerUpdateAlert %s", getClass().getSimpleName(), mServerUpdateAlertDialog);
            if (mServerUpdateAlertDialog != null && mServerUpdateAlertDialog.isShowing()) {
                Timber.v("%s:showServerUpdateAlert: already showing - nothing to do", getClass().getSimpleName());
                return;
            }

            mServerUpdateAlertDialog = AlertDialogFactory.createDialog(
                    BaseActivity.this,
                    getString(R.string.error_504),
                    getString(R.string.btn_enter_504),
                    (dialog, which) -> {
                        setPendingLogoutActive(false);
                        dialog.dismiss();
                    },
                    null,
                    null,
                    null);
        }
    };

    public final BroadcastReceiver mBlogUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extra_blog_url, or an empty one, are only logged.
            String blogUrl = intent.getStringExtra("extra_blog_url");
            Timber.v("%s: Received blog URL via LocalBroadcast: %s", 
                getClass().getSimpleName(), blogUrl);
            if (blogUrl != null && !blogUrl.isEmpty()) {
                showBlogDialog(blogUrl, context);
            }
        }
    };

    public void handleError(Throwable throwable) {
        // Connection failures get the socket-timeout message; every other error gets the
        // account-removal message.
        int errorString = Networks.isConnectionException(throwable) ? R.string.error_message_socket_timeout
                : R.string.activity_remove_account_error;
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            AlertDialogFactory.createDialog(this, getString(errorString), "ok", null);
        }
    }

    public Uri getUriForFile(int draftId, SourceType sourceType) {
        // Image sources get a jpg temp file and any other source type gets an mp4. The authority
        // is the package name plus .fileprovider and must match the FileProvider declared for the
        // app.
        final File file = FileUtil.createTmpFile(this, draftId, sourceType == SourceType.IMAGE ? "jpg" : "mp4");
        return FileProvider.getUriForFile(
                getApplicationContext(),
                getApplicationContext().getPackageName() + ".fileprovider",
                file
        );
    }

}
