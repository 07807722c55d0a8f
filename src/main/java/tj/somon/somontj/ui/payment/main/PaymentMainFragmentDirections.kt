/*
 * Builds the navigation actions that leave the main payment screen, with one factory each for
 * terminal, QPay, JCC and Megafon. The terminal action carries no arguments. Each of the other
 * three wraps its single argument in a private data class, which supplies the action id and packs
 * the argument into a fresh Bundle each time arguments is read. The keys "qpay_data_key" and
 * "paymentFormKey" are the ones the instruction-screen argument classes read back.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import tj.somon.somontj.R
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * Because the constructor is private, no instance can be made outside the class, and callers go
 * through the companion factories.
 */
class PaymentMainFragmentDirections private constructor() {
    private data class ActionQPay(
        val qpayDataKey: QPayPendingTransactionData
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionQPay

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, in the same order
            // QPayPaymentInstructionFragmentArgs uses, so the value is stored the way that class
            // expects to read it.
            if (Parcelable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
                result.putParcelable("qpay_data_key", this.qpayDataKey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
                result.putSerializable("qpay_data_key", this.qpayDataKey as Serializable)
            } else {
                throw UnsupportedOperationException(QPayPendingTransactionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionJcc(
        val paymentFormKey: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionJcc

        override val arguments: Bundle get() {
            val result = Bundle()
            // The value is stored under "paymentFormKey", the key
            // JccPaymentFormFragmentArgs.fromBundle requires.
            result.putString("paymentFormKey", this.paymentFormKey)
            return result
        }
    }

    private data class ActionMegafon(
        val `data`: PaymentPhoneData
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionMegafon

        override val arguments: Bundle get() {
            val result = Bundle()
            // PaymentPhoneData goes under the plain key "data", with the same Parcelable-first
            // check, and the same exception when neither interface applies.
            if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The terminal target needs no input, so ActionOnlyNavDirections supplies an empty
         * argument bundle.
         */
        fun actionTerminal(): NavDirections = ActionOnlyNavDirections(R.id.actionTerminal)

        fun actionQPay(qpayDataKey: QPayPendingTransactionData): NavDirections = 
                ActionQPay(qpayDataKey)

        fun actionJcc(paymentFormKey: String): NavDirections = 
                ActionJcc(paymentFormKey)

        /**
         * The NavDirections return type hides the private classes. Because they are data classes,
         * two actions built with equal arguments compare equal.
         */
        fun actionMegafon(`data`: PaymentPhoneData): NavDirections = ActionMegafon(data)
    }
}
