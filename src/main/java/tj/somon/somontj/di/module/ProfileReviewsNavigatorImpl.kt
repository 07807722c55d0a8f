package tj.somon.somontj.di.module

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.bazaraki.R
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator
import javax.inject.Inject

/**
 * App-side implementation of [ProfileReviewsNavigator].
 *
 * Routing:
 * - [onNavigateBack] — uses the nav controller of the profile tab NavHostFragment
 * - [onOpenAdvert] — delegates to [AdvertDetailsLauncher]
 * - [onOpenRatingFlow] — shows the review flow as a dialog with openReview=true
 * - [onOpenDealFailedFlow] — shows the review flow as a dialog with openReview=false
 * - [onOpenUrl] — opens the URL in an in-app browser
 * - [onOpenHelp] — opens the help URL in an in-app browser
 */
class ProfileReviewsNavigatorImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val advertDetailsLauncher: AdvertDetailsLauncher,
) : ProfileReviewsNavigator {

    override fun onNavigateBack() {
        // Pops the profile tab's own back stack, not the activity's. findNavController throws if
        // no view with this id has a NavController.
        activity.findNavController(R.id.profileNavHostFragment).navigateUp()
    }

    override fun onOpenAdvert(advertId: Int) {
        advertDetailsLauncher.openAdvertDetail(activity, advertId)
    }

    override fun onOpenRatingFlow(
        leadId: Int,
        advertId: Int,
        stars: Int,
    ) {
        // Opened on the activity's fragment manager, so the dialog is not tied to a child
        // fragment's lifecycle. It differs from the deal-failed flow only in openReview = true.
        ReviewFlowFragment.showReviewDialogWithOutcome(
            fragmentManager = activity.supportFragmentManager,
            advertId = advertId,
            leadId = leadId,
            channel = "profile_reviews",
            dealCompleted = true,
        )
    }

    override fun onOpenDealFailedFlow(leadId: Int, advertId: Int) {
        // Same dialog and source tag as the rating flow. Only openReview = false tells the two
        // flows apart.
        ReviewFlowFragment.showReviewDialogWithOutcome(
            fragmentManager = activity.supportFragmentManager,
            advertId = advertId,
            leadId = leadId,
            channel = "profile_reviews",
            dealCompleted = false,
        )
    }

    override fun onOpenUrl(url: String) {
        val webView = InAppWebView(activity.supportFragmentManager)
        // Closes any dialog this instance already holds before opening; skipped when dialog is
        // null.
        webView.getDialog()?.dismissAllowingStateLoss()
        // The callback only shows a short toast; the URL itself is passed through unchanged.
        webView.open(url) {
            Toast.makeText(activity, R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOpenHelp(url: String) {
        // Same handling as onOpenUrl; help links get no separate treatment.
        val webView = InAppWebView(activity.supportFragmentManager)
        webView.getDialog()?.dismissAllowingStateLoss()
        webView.open(url) {
            Toast.makeText(activity, R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show()
        }
    }
}
