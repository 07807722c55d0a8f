/*
 * Holds the one required data argument for a navigation destination and copies it to or from a
 * Bundle or SavedStateHandle under the key "data". Writing picks Parcelable storage when
 * PaymentPhoneData implements Parcelable and falls back to Serializable. Any other type throws
 * UnsupportedOperationException. Reading checks the type the same way, then throws
 * IllegalArgumentException if the key is missing or maps to null. As a result, the data property
 * of any instance built here is never null.
 */
package tj.somon.somontj.ui.payment.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentPhoneFragmentArgs(
  val `data`: PaymentPhoneData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type test runs on the class, so the result is the same for every instance, and
    // Parcelable is preferred when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      // Thrown only for a type that is neither Parcelable nor Serializable, and it is thrown
      // before anything is stored.
      throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentPhoneFragmentArgs {
      // The class loader must be set before the get call so that a stored Parcelable can be
      // unparceled with classes from this package.
      bundle.classLoader = PaymentPhoneFragmentArgs::class.java.classLoader
      val `data` : PaymentPhoneData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
          // The same get handles values stored by either putParcelable or putSerializable in
          // toBundle.
          `data` = bundle.get("data") as PaymentPhoneData?
        } else {
          throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both a null value and a missing key fail here, which keeps the constructor's non-null
        // contract.
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return PaymentPhoneFragmentArgs(`data`)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentPhoneFragmentArgs {
      // Mirrors fromBundle's checks for a SavedStateHandle, but without setting a class loader.
      val `data` : PaymentPhoneData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentPhoneData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentPhoneData::class.java)) {
          `data` = savedStateHandle.get<PaymentPhoneData?>("data")
        } else {
          throw UnsupportedOperationException(PaymentPhoneData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return PaymentPhoneFragmentArgs(`data`)
    }
  }
}
