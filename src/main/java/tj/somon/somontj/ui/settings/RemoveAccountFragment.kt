/*
 * Runs the same account-deletion flow as RemoveAccountActivity, but as a fragment inside a
 * navigation graph, and reuses that activity's layout binding. The view is inflated in
 * onCreateView, wired up in onViewCreated and released in onDestroyView, while the screen-view
 * event is logged once in onCreate. Confirming calls profileInteractor.deleteAccount() and handles
 * the results on the main thread. On success, the host activity is finished and AppActivity
 * started once the user dismisses the dialog. Failure dialogs are shown only while the fragment
 * still has a context.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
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

@Deprecated("")
@AndroidEntryPoint
class RemoveAccountFragment : Hilt_RemoveAccountFragment() {

    @JvmField
    var binding: ActivityRemoveAccountBinding? = null

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    /**
     * This is logged in onCreate rather than onCreateView. Returning to this fragment from the
     * back stack recreates only the view, so it does not count a second screen view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.DeleteAccountScreenView, AnalyticsType.DEFAULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityRemoveAccountBinding.inflate(layoutInflater)
        // The binding was assigned on the previous line, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's up arrow pops this destination through the navigation controller instead
        // of finishing an activity.
        binding?.toolbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.btnConfirm?.setOnClickListener { onConfirmClicked() }
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the destroyed view hierarchy be released while
        // the fragment itself may stay on the back stack.
        binding = null
        super.onDestroyView()
    }

    private fun onConfirmClicked() {
        eventTracker.logEvent(Event.DeleteAccountRequest, AnalyticsType.DEFAULT)

        profileInteractor.deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isValid) {
                        eventTracker.logEvent(Event.DeleteAccountSuccess, AnalyticsType.DEFAULT)

                        // The local session is cleared only after the server reports success; a
                        // refusal or a thrown error logs DeleteAccountFail and shows its message.
                        AppState.logout()
                        eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)

                        AlertDialog.Builder(requireContext(), R.style.myDialog)
                            .setMessage(response.message)
                            .setPositiveButton(R.string.ok, null)
                            .setCancelable(false)
                            .setOnDismissListener { relaunch() }
                            .show()
                    } else {
                        eventTracker.logEvent(Event.DeleteAccountFail, AnalyticsType.DEFAULT)
                        // If the fragment is detached by the time the reply arrives, context is
                        // null and the dialog is skipped, but the failure event has already been
                        // logged.
                        context?.let { ctx ->
                            AlertDialog.Builder(ctx, R.style.myDialog)
                                .setMessage(response.message)
                                .setPositiveButton(R.string.ok, null)
                                .show()
                        }
                    }
                },
                { error ->
                    eventTracker.logEvent(Event.DeleteAccountFail, AnalyticsType.DEFAULT)
                    // The same detached-fragment guard applies to errors: without a context no
                    // dialog is built, and the error message is not shown.
                    context?.let { ctx ->
                        AlertDialog.Builder(ctx, R.style.myDialog)
                            .setMessage(error.localizedMessage)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                },
            )
            .disposeOnDestroy()
    }

    // Restarts the app from its entry screen after the account is gone
    private fun relaunch() {
        // Finishes the host activity first, then starts AppActivity through the fragment, whose
        // requireContext() call needs it to still be attached.
        requireActivity().finish()
        startActivity(AppActivity.startIntent(requireContext()))
    }
}
