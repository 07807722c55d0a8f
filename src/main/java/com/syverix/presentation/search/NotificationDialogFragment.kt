package com.syverix.presentation.search

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.aldenex.theme.SyverixAppTheme
import com.syverix.core.providers.NotificationProvider
import javax.inject.Inject

/**
 * Asks to turn on notifications for a saved search. Confirming runs the caller's action and, when
 * the system blocks this app's notifications, opens the app's notification settings. The action
 * is a plain field set before showing, so a dialog made again from saved state closes in onCreate.
 */
class NotificationDialogFragment : Hilt_NotificationDialogFragment() {

    @Inject
    lateinit var notificationProvider: NotificationProvider

    private var onConfirm: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again after a rotation or a process restore, its confirm would run no action.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    NotificationDialogContent(
                        onConfirm = {
                            onConfirm()
                            if (!notificationProvider.arePushEnabled()) {
                                startActivity(
                                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                                )
                            }
                            dismissAllowingStateLoss()
                        },
                        onDismiss = { dismissAllowingStateLoss() },
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "NotificationDialogFragment"

        fun show(fragmentManager: FragmentManager, onConfirm: () -> Unit) {
            NotificationDialogFragment().apply { this.onConfirm = onConfirm }.show(fragmentManager, TAG)
        }
    }
}
