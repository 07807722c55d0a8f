/*
 * Shows a five-star rating dialog with an optional text field and sends the result through the
 * advert interactor. showFeedbackDialogIfNeed throttles calls and checks stored preferences and an
 * app-wide skip flag before building the dialog. Star clicks write countOfStars, which the submit
 * handler later reads to build the request and to decide whether to run the review callback. The
 * send subscription lives in compositeDisposable, which is cleared when the dialog is dismissed.
 */
package tj.somon.somontj.ui.personal.detail.feedback

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syverix.bazaraki.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FeedbackDialodBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.personal.detail.FeedbackModel
import tj.somon.somontj.utils.Networks

class FeedbackManagerImpl @Inject constructor(
    private val interactor: AdvertInteractor,
    private val prefManager: PrefManager,
    private val schedulers: SchedulersProvider
) : FeedbackManager {

    /**
     * Holds the send subscription while the request is in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Rating from the last star click; it starts at 1 and keeps its value across dialogs shown by
     * the same instance.
     */
    private var countOfStars = 1
    /**
     * Uptime in milliseconds of the last accepted call.
     */
    private var lastTimeClicked = 0L

    override fun showFeedbackDialogIfNeed(
        context: Context,
        onLaunchPlayReview: () -> Unit
    ) {
        // With DELAY at 3000, a call at 1000 ms followed by one at 2500 ms returns early because
        // 1500 < 3000; elapsedRealtime is unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < DELAY) {
            return
        }
        // Updated even when the checks below then decide not to show the dialog.
        lastTimeClicked = SystemClock.elapsedRealtime()
        // Shown only if prompting is enabled, no feedback was sent before, and Maybe later has not
        // set the app-wide skip flag.
        if (prefManager.isShowRatingDialog() && !prefManager.isFeedbackSent() && !Application.isFeedbackAlreadySkipped) {
            createDialog(context, onLaunchPlayReview).show()
        }
    }

    private fun createDialog(context: Context, onLaunchPlayReview: () -> Unit): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(context, R.style.myDialog).create()
        val view = dialog.layoutInflater.inflate(R.layout.feedback_dialod, null)
        val binding = FeedbackDialodBinding.bind(view)
        binding.tvDescription.text = binding.tvDescription.resources.getString(R.string.feedback_dialog_description)
        setupClick(binding)
        binding.btnMaybeLater.setOnClickListener {
            // Only sets the in-memory flag; nothing is written to preferences here.
            Application.isFeedbackAlreadySkipped = true
            dialog.dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            loading(binding)
            sendFeedback(context, binding.etFeedback.text.toString()) {
                // Runs from doFinally, so the event is saved and the dialog dismissed whether the
                // send succeeded or failed.
                prefManager.saveFeedbackEvent(countOfStars)
                // Ratings of 4 or 5 also launch the store review callback.
                if (countOfStars > 3) onLaunchPlayReview()
                dialog.dismiss()
            }
        }

        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            // Drops the send subscription once the dialog closes.
            compositeDisposable.clear()
        }
        return dialog
    }

    private fun loading(binding: FeedbackDialodBinding) {
        binding.starGroup.isInvisible = true
        binding.progress.isVisible = true
    }

    private fun sendFeedback(
        context: Context,
        feedbackText: String,
        onComplete: () -> Unit,
    ) {
        // The request runs on the io scheduler and its result is observed on the ui scheduler;
        // errors go to the warning handler, and doFinally fires onComplete on success, error or
        // disposal.
        interactor.sendFeedbackRx(prepareFeedbackRequest(context, feedbackText))
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .doFinally { onComplete() }
            .subscribeBy(onError = { error -> ErrorHandling.handleWarningException(error) })
            .addTo(compositeDisposable)
    }

    /**
     * Combines the star count and entered text with locale, local IP, device model, OS release and
     * fixed client identifiers.
     */
    private fun prepareFeedbackRequest(
        context: Context,
        feedbackText: String,
    ) = FeedbackModel(
        countOfStars.toString(),
        feedbackText,
        Locale.getDefault().country,
        Networks.getLocalIpAddress(context),
        Build.MODEL,
        "Android",
        Build.VERSION.RELEASE,
        Locale.getDefault().language,
        "26.9.1",
        "com.syverix.bazaraki",
        "2609001"
    )

    /**
     * List order matches star positions one to five.
     */
    private fun collectStarViews(binding: FeedbackDialodBinding): List<ImageView> = listOf(
        binding.ivStar1,
        binding.ivStar2,
        binding.ivStar3,
        binding.ivStar4,
        binding.ivStar5
    )

    private fun setupClick(binding: FeedbackDialodBinding) {
        collectStarViews(binding).forEach { view ->
            view.setOnClickListener(setupClickListener(binding))
        }
    }

    private fun setupImage(iv: ImageView, isEnable: Boolean) =
        iv.setImageResource(
            if (isEnable) R.drawable.ic_star_enable
            else R.drawable.ic_star_disable
        )

    /**
     * Any star click enables Submit, then fills the clicked star and all stars before it and
     * empties the later ones; for example, tapping the third star sets countOfStars to 3, fills
     * stars 1–3, clears 4–5, and leaves the text field visible.
     */
    private fun setupClickListener(container: FeedbackDialodBinding) = View.OnClickListener { view ->
        container.btnSubmit.isEnabled = true
        when (view.id) {
            R.id.ivStar1 -> {
                countOfStars = 1
                setupImage(view as ImageView, true)
                setupImage(container.ivStar2, false)
                setupImage(container.ivStar3, false)
                setupImage(container.ivStar4, false)
                setupImage(container.ivStar5, false)
            }
            R.id.ivStar2 -> {
                countOfStars = 2
                setupImage(container.ivStar1, true)
                setupImage(view as ImageView, true)
                setupImage(container.ivStar3, false)
                setupImage(container.ivStar4, false)
                setupImage(container.ivStar5, false)
            }
            R.id.ivStar3 -> {
                countOfStars = 3
                setupImage(container.ivStar1, true)
                setupImage(container.ivStar2, true)
                setupImage(view as ImageView, true)
                setupImage(container.ivStar4, false)
                setupImage(container.ivStar5, false)
            }
            R.id.ivStar4 -> {
                countOfStars = 4
                setupImage(container.ivStar1, true)
                setupImage(container.ivStar2, true)
                setupImage(container.ivStar3, true)
                setupImage(view as ImageView, true)
                setupImage(container.ivStar5, false)
            }
            R.id.ivStar5 -> {
                countOfStars = 5
                setupImage(container.ivStar1, true)
                setupImage(container.ivStar2, true)
                setupImage(container.ivStar3, true)
                setupImage(container.ivStar4, true)
                setupImage(view as ImageView, true)
            }
        }
        // The text field is only shown for low ratings
        container.layoutField.isGone = countOfStars >= 4
    }
}
