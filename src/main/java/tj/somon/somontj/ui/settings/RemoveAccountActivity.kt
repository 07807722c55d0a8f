/*
 * Hosts the account-deletion confirmation screen. Tapping the confirm button logs a request event
 * and subscribes to profileInteractor.deleteAccount(), with the result handled on the main thread.
 * A valid response logs success, logs the user out through AppState and shows a non-cancelable
 * dialog; dismissing that dialog relaunches the app. An invalid response or a thrown error logs a
 * failure and shows a plain dialog, which leaves the user on this screen to try again.
 */
package tj.somon.somontj.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityRemoveAccountBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AppState
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class RemoveAccountActivity : Hilt_RemoveAccountActivity() {

    /**
     * onCreate assigns this before the view or its click listener exists, so the safe calls after
     * it see a value.
     */
    @JvmField
    var binding: ActivityRemoveAccountBinding? = null

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveAccountBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        enableToolbarWithHomeAsUp()
        binding?.btnConfirm?.setOnClickListener { onConfirmClicked() }
        eventTracker.logEvent(Event.DeleteAccountScreenView, AnalyticsType.DEFAULT)
    }

    fun onConfirmClicked() {
        eventTracker.logEvent(Event.DeleteAccountRequest, AnalyticsType.DEFAULT)

        // Results are moved to the main thread because each callback builds and shows a dialog.
        profileInteractor.deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isValid) {
                        eventTracker.logEvent(Event.DeleteAccountSuccess, AnalyticsType.DEFAULT)

                        AppState.logout()
                        eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)

                        // The dialog is non-cancelable, so back or a tap outside cannot skip it.
                        // Pressing OK dismisses it, which fires the dismiss listener and
                        // relaunches the app.
                        AlertDialog.Builder(this, R.style.myDialog)
                            .setMessage(response.message)
                            .setPositiveButton(R.string.ok, null)
                            .setCancelable(false)
                            .setOnDismissListener { relaunch() }
                            .show()
                    } else {
                        eventTracker.logEvent(Event.DeleteAccountFail, AnalyticsType.DEFAULT)
                        // This dialog has no dismiss listener, so it just closes and the confirm
                        // button stays usable for another attempt.
                        AlertDialog.Builder(this, R.style.myDialog)
                            .setMessage(response.message)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                },
                { error ->
                    eventTracker.logEvent(Event.DeleteAccountFail, AnalyticsType.DEFAULT)
                    AlertDialog.Builder(this, R.style.myDialog)
                        .setMessage(error.localizedMessage)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                },
            )
            .let(::disposeOnDestroy)
    }

    // Restarts the app from its entry screen after the account is gone
    fun relaunch() {
        finish()
        startActivity(AppActivity.startIntent(this))
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, RemoveAccountActivity::class.java)
    }
}
