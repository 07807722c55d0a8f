/*
 * Contract for showing the rating dialog when the stored preferences allow it.
 */
package tj.somon.somontj.ui.personal.detail.feedback

import android.content.Context

interface FeedbackManager {
    fun showFeedbackDialogIfNeed(context: Context, onLaunchPlayReview: () -> Unit)
}
