package com.cyteto.mobile.sdk.im

import android.content.Intent
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent

/**
 * Entry of the messenger (IM) verification: the texts of its screens, and the result of the
 * messenger screen it starts.
 */
class IMService {

    /** Labels of the messenger buttons. */
    data class Locale(
        val whatsappText: String = "WhatsApp",
        val viberText: String = "Viber",
        val telegramText: String = "Telegram",
    )

    companion object {
        private val locale = Locale()

        fun getLocale(): Locale = locale
    }

    object Factory {
        /** Request code of the messenger screen the verification starts. */
        const val REQUEST_CODE_IM = 0x1A1

        /** Result code of the messenger screen, delivered once. */
        val verificationResult = SingleLiveEvent<Int>()

        /**
         * To be called from the host activity's onActivityResult; only the verification's request
         * code is taken.
         */
        @JvmStatic
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == REQUEST_CODE_IM) {
                verificationResult.postValue(resultCode)
            }
        }
    }
}
