/*
 * Asks the user for ad personalisation consent, stores the answer in a private preferences file
 * and passes it to MobileAds. show() displays the dialog until an answer has been recorded, and
 * afterwards only re-applies the stored consent to MobileAds.
 */
package tj.somon.somontj.helper

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.syverix.bazaraki.R
import com.aldenex.extensions.openBrowser
import com.yandex.mobile.ads.common.MobileAds

class YandexGDPRDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.gdpr_dialog_title)
            .setMessage(R.string.gdpr_dialog_message)
            .setPositiveButton(R.string.gdpr_dialog_accept) { _, _ -> onButtonClicked(requireContext(), true) }
            .setNeutralButton(R.string.gdpr_dialog_about) { _, _ ->
                openBrowser("https://yandex.com/legal/confidential/")
            }
            .setNegativeButton(R.string.gdpr_dialog_decline) { _, _ -> onButtonClicked(requireContext(), false) }
            .create()
    }

    /**
     * Both flags are written in one asynchronous apply, so the stored answer and the shown flag
     * always change together.
     */
    private fun onButtonClicked(context: Context, userConsent: Boolean) {
        context.getSharedPreferences(GDPR_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(USER_CONSENT_KEY, userConsent)
            .putBoolean(DIALOG_SHOWN_KEY, true)
            .apply()
        MobileAds.setUserConsent(userConsent)
    }

    companion object {

        @Suppress("ReturnCount")
        fun show(activity: AppCompatActivity) {
            val sharedPreferences = activity.getSharedPreferences(GDPR_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            val dialogShown = sharedPreferences.getBoolean(DIALOG_SHOWN_KEY, false)
            // Only accept or decline set the flag; the about button or dismissing the dialog
            // records nothing, so the dialog appears again on the next call.
            if (dialogShown.not()) {
                YandexGDPRDialog().show(activity.supportFragmentManager, "yandex_GDPR_dialog")
                return
            }
            // Falls back to no consent if the flag was never stored.
            val consent = sharedPreferences.getBoolean(USER_CONSENT_KEY, false)
            MobileAds.setUserConsent(consent)
        }

        private const val GDPR_SHARED_PREFERENCES_NAME = "gdpr"
        private const val USER_CONSENT_KEY = "USER_CONSENT_KEY"
        private const val DIALOG_SHOWN_KEY = "DIALOG_SHOWN_KEY"
    }
}
