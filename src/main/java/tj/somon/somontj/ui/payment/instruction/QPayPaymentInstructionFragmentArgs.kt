/*
 * Carries one required QPayPendingTransactionData value under the key "qpay_data_key", and
 * converts it to and from a Bundle or a SavedStateHandle. Each method first checks at run time
 * whether the type implements Parcelable or Serializable, tries Parcelable first, and throws
 * UnsupportedOperationException if it implements neither. Reading throws IllegalArgumentException
 * on a missing key or a null value, so a successful read always gives a non-null value. The key
 * matches the one PaymentMainFragmentDirections writes for its QPay action.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData

data class QPayPaymentInstructionFragmentArgs(
    val qpayDataKey: QPayPendingTransactionData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable. The cast cannot fail once its check has passed, because qpayDataKey has
        // that type.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The check order is the same as in toBundle, so both forms store the value through the
        // same interface.
        if (Parcelable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
            result["qpay_data_key"] = this.qpayDataKey as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
            result["qpay_data_key"] = this.qpayDataKey as Serializable
        } else {
            throw UnsupportedOperationException(QPayPendingTransactionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QPayPaymentInstructionFragmentArgs {
            // Setting the class loader lets the bundle unparcel QPayPendingTransactionData, an app
            // class, when get is called below.
            bundle.setClassLoader(QPayPaymentInstructionFragmentArgs::class.java.getClassLoader())
            val __qpayDataKey : QPayPendingTransactionData?
            if (bundle.containsKey("qpay_data_key")) {
                if (Parcelable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
                    // bundle.get returns the value whichever interface stored it. The nullable
                    // cast lets a stored null through to the check below, and a non-null value of
                    // some other class throws ClassCastException here.
                    __qpayDataKey = bundle.get("qpay_data_key") as QPayPendingTransactionData?
                } else {
                    throw UnsupportedOperationException(QPayPendingTransactionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__qpayDataKey == null) {
                    throw IllegalArgumentException("Argument \"qpay_data_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qpay_data_key\" is missing and does not have an android:defaultValue")
            }
            return QPayPaymentInstructionFragmentArgs(__qpayDataKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QPayPaymentInstructionFragmentArgs {
            val __qpayDataKey : QPayPendingTransactionData?
            if (savedStateHandle.contains("qpay_data_key")) {
                if (Parcelable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QPayPendingTransactionData::class.java)) {
                    // A key that is present but maps to null reaches the null check below and is
                    // rejected there.
                    __qpayDataKey = savedStateHandle["qpay_data_key"]
                } else {
                    throw UnsupportedOperationException(QPayPendingTransactionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__qpayDataKey == null) {
                    throw IllegalArgumentException("Argument \"qpay_data_key\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qpay_data_key\" is missing and does not have an android:defaultValue")
            }
            return QPayPaymentInstructionFragmentArgs(__qpayDataKey)
        }
    }
}
