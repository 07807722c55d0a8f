/*
 * Carries one required string, paymentFormKey, between navigation destinations, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "paymentFormKey". The to-methods write the
 * value as it is. The from-methods throw IllegalArgumentException when the key is absent or holds
 * null, so any instance they return has a non-null key.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JccPaymentFormFragmentArgs(
    public val paymentFormKey: String
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paymentFormKey", this.paymentFormKey)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paymentFormKey"] = this.paymentFormKey
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): JccPaymentFormFragmentArgs {
            // The class loader is set before any value is read, so the bundle can unpack its
            // contents with this app's classes.
            bundle.setClassLoader(JccPaymentFormFragmentArgs::class.java.getClassLoader())
            val __paymentFormKey : String?
            if (bundle.containsKey("paymentFormKey")) {
                __paymentFormKey = bundle.getString("paymentFormKey")
                // containsKey is true even when the key maps to null, so null needs its own check.
                // getString also returns null when the stored value is not a String, and that case
                // fails here too.
                if (__paymentFormKey == null) {
                    throw IllegalArgumentException("Argument \"paymentFormKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentFormKey\" is missing and does not have an android:defaultValue")
            }
            return JccPaymentFormFragmentArgs(__paymentFormKey)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JccPaymentFormFragmentArgs {
            val __paymentFormKey : String?
            if (savedStateHandle.contains("paymentFormKey")) {
                __paymentFormKey = savedStateHandle["paymentFormKey"]
                if (__paymentFormKey == null) {
                    throw IllegalArgumentException("Argument \"paymentFormKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentFormKey\" is missing and does not have an android:defaultValue")
            }
            return JccPaymentFormFragmentArgs(__paymentFormKey)
        }
    }
}
