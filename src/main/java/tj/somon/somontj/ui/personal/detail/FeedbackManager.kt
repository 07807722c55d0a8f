/*
 * Shows a five-star rating dialog and keeps one boolean in private shared preferences marking that
 * a rating was submitted. showFeedbackDialogIfNeeded builds the dialog, tracks the chosen star
 * count in a local variable shared by the click listeners, and reports the outcome through the
 * caller's callbacks. isFeedbackSended reads the flag that the submit button writes, defaulting to
 * false when it was never stored.
 */
package tj.somon.somontj.ui.personal.detail

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syverix.bazaraki.R
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FeedbackDialodBinding

private const val FEEDBACK_PREF = "feedback_pref"
private const val FEEDBACK_PREF_KEY = "feedback_pref_key"

/**
 * The rating dialog of the remove flow: "maybe later" calls onSkip, submit stores that feedback was
 * sent and passes the stars and text to onSend.
 */
object FeedbackManager {

    private fun prefs() = Application.instance.getSharedPreferences(FEEDBACK_PREF, Context.MODE_PRIVATE)

    fun isFeedbackSended(): Boolean = prefs().getBoolean(FEEDBACK_PREF_KEY, false)

    fun showFeedbackDialogIfNeeded(activity: Activity, onSkip: () -> Unit, onSend: (FeedbackData) -> Unit) {
        val dialog = MaterialAlertDialogBuilder(activity, R.style.myDialog).create()
        val view = dialog.layoutInflater.inflate(R.layout.feedback_dialod, null)
        val binding = FeedbackDialodBinding.bind(view)
        val stars = listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
        // Starts at 1; each star tap overwrites it with that star's position, e.g. tapping the
        // third star (index 2) sets 3 and lights stars 0 to 2.
        var countOfStars = 1
        // A tapped star lights itself and every lower star.
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                countOfStars = index + 1
                binding.btnSubmit.isEnabled = true
                stars.forEachIndexed { i, iv: ImageView ->
                    iv.setImageResource(if (i <= index) R.drawable.ic_star_enable else R.drawable.ic_star_disable)
                }
            }
        }
        binding.btnMaybeLater.setOnClickListener {
            dialog.dismiss()
            onSkip()
        }
        binding.btnSubmit.setOnClickListener {
            // The flag is written before the dialog closes and before onSend runs; apply saves it
            // without blocking the click.
            prefs().edit().putBoolean(FEEDBACK_PREF_KEY, true).apply()
            dialog.dismiss()
            // The rating goes out as text, e.g. "4"; a null feedback text becomes an empty string.
            onSend(FeedbackData(countOfStars.toString(), binding.etFeedback.text?.toString().orEmpty()))
        }
        dialog.setView(view)
        // Tapping outside does not close the dialog, so the two buttons are the way to choose
        // between skip and send.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
