/*
 * Hosts the Compose review flow as a frameless dialog. The factory methods pack lead, advert,
 * channel, case, view, outcome and start-screen values into the arguments Bundle, and onCreate
 * reads them back into fields with defaults. onCreateView hands those fields to
 * ReviewFlowNavigation, whose submit callback sets a flag and whose close callback dismisses the
 * dialog. On dismissal the fragment posts a submitted result to the parent fragment manager only
 * when that flag is set, then always posts a dismissed result. Arguments must be in place before
 * onCreate, which reads them only once.
 */
package com.syverix.advert.review.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import com.syverix.advert.review.R
import com.syverix.advert.review.presentation.navigation.ReviewFlowNavigation
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Review flow fragment with Compose navigation
 */
@AndroidEntryPoint
class ReviewFlowFragment : Hilt_ReviewFlowFragment() {

    /**
     * Set to -1 in onCreate only when no arguments Bundle exists at all.
     */
    private var leadId: Int = -1
    private var advertId: Int = -1
    private var channel: String = "push" // "push" or "chat"
    private var case: String? = null
    private var occurred: String? = null // "completed" or "failed"
    private var view: String? = null
    /**
     * Decides which screen ReviewFlowNavigation opens first. It stays DEAL_DIALOG unless a
     * start-screen name was passed.
     */
    private var startScreen: ReviewStartScreen = ReviewStartScreen.DEAL_DIALOG
    /**
     * Set by the navigation's submit callback and read in onDismiss to decide whether the
     * submitted result is sent.
     */
    private var reviewSubmitted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the default dialog frame, so the ReviewDialog style and the Compose content
        // control the look.
        setStyle(STYLE_NO_FRAME, R.style.ReviewDialog)
        leadId = arguments?.getInt(ARG_LEAD_ID) ?: -1
        // Bundle.getInt returns 0 for a missing key. With the single-lead factory, which stores no
        // advert id, advertId therefore becomes 0, not -1.
        advertId = arguments?.getInt(ARG_ADVERT_ID) ?: -1
        channel = arguments?.getString(ARG_CHANNEL) ?: "push"
        case = arguments?.getString(ARG_CASE)
        occurred = arguments?.getString(ARG_OCCURRED)
        view = arguments?.getString(ARG_VIEW)
        // Enum.valueOf throws IllegalArgumentException for a name that matches no
        // ReviewStartScreen constant. The factories store startScreen.name, which always matches.
        startScreen = arguments?.getString(ARG_START_SCREEN)
            ?.let { value -> ReviewStartScreen.valueOf(value) }
            ?: ReviewStartScreen.DEAL_DIALOG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // The lambdas capture this fragment. Submitting only sets the flag, and
                    // closing uses dismissAllowingStateLoss, so a close after the state is saved
                    // does not throw.
                    ReviewFlowNavigation(
                        leadId = leadId,
                        channel = channel,
                        screen = startScreen,
                        advertId = advertId,
                        case = case,
                        occurred = occurred,
                        view = view,
                        onReviewSubmitted = {
                            reviewSubmitted = true
                        },
                        onClose = { dismissAllowingStateLoss() }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Lets the dialog window draw behind the system bars. This runs in onStart because
                // the dialog window only exists after the dialog has been created.
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners registered for REQUEST_REVIEW_SUBMITTED receive the lead id under
        // RESULT_LEAD_ID. Closing without submitting sends nothing on this key.
        if (reviewSubmitted) {
            parentFragmentManager.setFragmentResult(
                REQUEST_REVIEW_SUBMITTED,
                bundleOf(RESULT_LEAD_ID to leadId)
            )
        }
        // Sent on every dismissal, after any submitted result, so listeners can tell that the flow
        // has ended whatever its outcome.
        parentFragmentManager.setFragmentResult(REQUEST_REVIEW_FLOW_DISMISSED, Bundle.EMPTY)
    }

    companion object {
        const val REQUEST_REVIEW_SUBMITTED = "profile_review_submitted"
        const val RESULT_LEAD_ID = "profile_review_lead_id"
        const val REQUEST_REVIEW_FLOW_DISMISSED = "review_flow_dismissed"

        private const val ARG_LEAD_ID = "lead_id"
        private const val ARG_ADVERT_ID = "advert_id"
        private const val ARG_CHANNEL = "channel"
        private const val ARG_CASE = "case"
        private const val ARG_OCCURRED = "occurred"
        private const val ARG_VIEW = "view"
        private const val ARG_START_SCREEN = "start_screen"

        /**
         * Stores no advert id, start screen, occurred or view. The flow then starts at DEAL_DIALOG
         * with advertId 0.
         */
        fun newInstance(leadId: Int, channel: String = "push", case: String? = null): ReviewFlowFragment {
            return ReviewFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LEAD_ID, leadId)
                    putString(ARG_CHANNEL, channel)
                    case?.let { putString(ARG_CASE, it) }
                }
            }
        }

        // Variant with startScreen parameter support
        fun newInstance(
            advertId: Int,
            leadId: Int,
            channel: String,
            startScreen: ReviewStartScreen,
            case: String? = null,
            view: String? = null
        ): ReviewFlowFragment {
            return ReviewFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LEAD_ID, leadId)
                    putInt(ARG_ADVERT_ID, advertId)
                    putString(ARG_CHANNEL, channel)
                    // Stores the enum by name so that valueOf in onCreate can rebuild it.
                    putString(ARG_START_SCREEN, startScreen.name)
                    case?.let { putString(ARG_CASE, it) }
                    view?.let { putString(ARG_VIEW, it) }
                }
            }
        }

        /**
         * Opens review dialog with the default "push" channel
         */
        fun showReviewDialog(fragmentManager: FragmentManager, leadId: Int) {
            // All show helpers use the same tag, "ReviewFlowFragment".
            newInstance(leadId = leadId)
                .show(fragmentManager, "ReviewFlowFragment")
        }

        /**
         * Opens review dialog from profile card with case and channel parameters
         */
        fun showReviewDialogFromCard(fragmentManager: FragmentManager, leadId: Int, case: String, channel: String) {
            newInstance(leadId = leadId, case = case, channel = channel)
                .show(fragmentManager, "ReviewFlowFragment")
        }

        // Overloaded method for chat channel usage with startScreen parameter
        fun showReviewDialog(
            fragmentManager: FragmentManager,
            advertId: Int,
            leadId: Int,
            channel: String = "chat",
            startScreen: ReviewStartScreen,
            view: String? = null
        ) {
            // Passes no case, so case stays null for this entry point.
            newInstance(
                advertId = advertId,
                leadId = leadId,
                channel = channel,
                startScreen = startScreen,
                view = view
            )
                .show(fragmentManager, "ReviewFlowFragment")
        }

        /**
         * Opens review dialog with outcome from initial choice screen
         */
        fun showReviewDialogWithOutcome(
            fragmentManager: FragmentManager,
            advertId: Int,
            leadId: Int,
            channel: String,
            dealCompleted: Boolean,
            view: String? = null
        ) {
            // Writes the same keys as the ARG_ constants, as literals. It stores no start screen,
            // so the flow opens at DEAL_DIALOG. Only this entry point sets occurred, to
            // "completed" or "failed" from dealCompleted.
            ReviewFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt("lead_id", leadId)
                    putInt("advert_id", advertId)
                    putString("channel", channel)
                    putString("occurred", if (dealCompleted) "completed" else "failed")
                    view?.let { putString("view", it) }
                }
            }.show(fragmentManager, "ReviewFlowFragment")
        }
    }
}
