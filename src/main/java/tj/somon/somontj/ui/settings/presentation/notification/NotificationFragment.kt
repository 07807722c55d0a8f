/*
 * Shows the notification settings for one notification type, taken from the navigation arguments.
 * On creation it injects dependencies, logs a screen view and asks the view model to load
 * settings. The view model answers through handleState. A UiState redraws the shimmer and the list
 * of switch rows, while one-off effects show either a saving spinner or a retry dialog. Each
 * switch toggle goes back to the view model as an event through processUIEvent.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentNotificationsBinding
import tj.somon.somontj.extension.appComponent
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.presentation.BaseFragment
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

class NotificationFragment : BaseFragment<FragmentNotificationsBinding, NotificationState, NotificationViewModel>(
    FragmentNotificationsBinding::inflate
) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: NotificationViewModel.Factory

    /**
     * The view model is created lazily on first access, so factory must already be injected by
     * then.
     */
    private val notificationViewModel by viewModels<NotificationViewModel> { ViewModelFactory { factory.create() } }

    override fun getViewModel() = notificationViewModel

    override fun initViews(binding: FragmentNotificationsBinding) = Unit

    private val args: NotificationFragmentArgs by navArgs()
    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view model is first touched below; otherwise the lazy factory
        // lambda reads an uninitialized lateinit and throws.
        requireContext().appComponent.inject(this)
        eventTracker.logEvent(Event.MySettingsScreenView)

        // valueOf throws IllegalArgumentException if args.type does not match a NotificationType
        // constant name exactly.
        getViewModel().processUIEvent(NotificationEvent.LoadSettings(NotificationType.valueOf(args.type)))
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            findNavController().popBackStack()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun handleState(state: NotificationState) {
        when (state) {
            is NotificationState.UiState -> {
                handleUiState(state)
            }

            NotificationState.Effect.LoadingError -> {
                showErrorRetryDialog()
            }

            NotificationState.Effect.SaveSettingsLoading -> {
                showChangeLoading()
            }
        }
    }

    private fun handleUiState(action: NotificationState.UiState) {
        binding?.run {
            showLoading(action)
            setupData(action)
        }
    }

    private fun FragmentNotificationsBinding.setupData(action: NotificationState.UiState) {
        // Hides the spinner shown by the SaveSettingsLoading effect once the next UiState arrives.
        progress.loader.isGone = true

        // The same adapter instance is kept across states, and update replaces its contents with
        // one row per notification in list order.
        recyclerNotifications.adapter = adapter.apply {
            update(action.notifications.map {
                // The row's id and new switch state are forwarded unchanged as the event's
                // position and isDisabled arguments.
                NotificationItem(it.id, it.title, it.isDisabled) { position, isDisabled ->
                    getViewModel().processUIEvent(
                        NotificationEvent.OnNotificationStateChanged(position, isDisabled)
                    )
                }
            })
        }
    }

    private fun FragmentNotificationsBinding.showLoading(action: NotificationState.UiState) {
        // The shimmer is visible only while loading, and its animation is stopped whenever it is
        // hidden.
        shimmerNotification.isVisible = action.isLoading
        if (action.isLoading) {
            shimmerNotification.startShimmer()
        } else {
            shimmerNotification.stopShimmer()
        }
    }

    private fun showChangeLoading() {
        binding?.progress?.loader?.isVisible = true
    }

    /**
     * Pressing cancel, or dismissing the dialog with back or an outside tap, leaves the screen;
     * only retry stays and reloads the same type.
     */
    private fun showErrorRetryDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.connection_error))
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                getViewModel().processUIEvent(NotificationEvent.Retry(NotificationType.valueOf(args.type)))
            }
            setOnCancelListener {
                findNavController().popBackStack()
            }
        }.show()
    }
}
