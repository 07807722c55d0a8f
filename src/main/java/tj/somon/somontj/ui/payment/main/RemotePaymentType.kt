/*
 * Maps the server's payment-type strings to enum entries, each paired with a string resource used
 * as its label. findOf turns any unmatched string into NONE instead of failing, and isNotNone
 * tests for that fallback.
 */
package tj.somon.somontj.ui.payment.main

import androidx.annotation.StringRes

import tj.somon.somontj.R

enum class RemotePaymentType(val remotePaymentType: String, @StringRes val resource: Int) {
    NONE("", R.string.app_name),
    TERMINAL("terminal", R.string.payment_terminal_purchase),
    IN_APP("inApp", R.string.payment_inapp_purchase),
    Q_PAY("Qpay", R.string.payment_qpay_purchase),
    VIVA("VIVA", R.string.payment_viva_purchase),
    JCC("JCC", R.string.payment_jcc_purchase),
    MEGAFON("mob_phone_balance", R.string.refill_payment_megafon),

    // Methods of the payment list screen, which labels them with the server's own names.
    MANUAL("manual", R.string.app_name),
    PHONE_BALANCE("phone_balance", R.string.refill_payment_megafon),
    WEB_VIEW("web_view", R.string.app_name),
    WEB_BROWSER("web_browser", R.string.app_name),
    UNLIMIT_PAY("unlimit_pay", R.string.app_name),
    SOCIAL_PAY("social_pay", R.string.app_name),
    PROMO_CODE("promo_code", R.string.app_name);

    val isNotNone: Boolean
        get() = this != NONE

    companion object {
        /**
         * Matching is exact and case-sensitive, so "qpay" gives NONE while "Qpay" gives Q_PAY.
         * values() builds a new array on each call, and the first entry in declaration order that
         * matches is returned.
         */
        fun findOf(value: String) = values().firstOrNull { it.remotePaymentType == value } ?: NONE
    }
}
