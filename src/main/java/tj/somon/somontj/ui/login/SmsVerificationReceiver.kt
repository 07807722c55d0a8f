/*
 * Handles SMS Retriever broadcasts. From a successfully retrieved message it takes the first run
 * of digits and sends it on as an in-app LocalBroadcastManager broadcast in the "one_time_code"
 * extra. Other actions, non-success statuses and messages without digits produce nothing.
 */
package tj.somon.somontj.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsVerificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras: Bundle? = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                val message: String? = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Only the first digit run is kept: for "Code 1234, valid 5 min" the result is
                // "1234". A null or empty message gives null.
                val digitCode = Regex(pattern = "[0-9]+").find(message ?: "")?.value
                if (digitCode != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.syverix.bazarakione_time_code_action").putExtra("one_time_code", digitCode))
                }
            }
        }
    }
}
