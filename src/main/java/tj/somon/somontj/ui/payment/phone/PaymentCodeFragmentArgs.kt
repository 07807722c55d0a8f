/*
 * Carries the one required data argument for a navigation destination, and writes it to or reads
 * it from a Bundle or a SavedStateHandle under the key "data". The two write methods store it as
 * Parcelable if PaymentPhoneCodeData implements Parcelable, otherwise as Serializable. The
 * companion's read methods apply the same type check and then reject a missing key or a null
 * value. A value written by one write method can be read back by the matching read method.
 */
package tj.somon.somontj.ui.payment.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentCodeFragmentArgs(
  val `data`: PaymentPhoneCodeData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the instance, so a type that implements both
    // interfaces takes the Parcelable branch, and the cast below cannot fail once the check
    // passes.
    if (Parcelable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      // Reached only when the type implements neither interface, so a type like that fails on
      // every call rather than producing a partial Bundle.
      throw UnsupportedOperationException(PaymentPhoneCodeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentPhoneCodeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentCodeFragmentArgs {
      // Setting the loader before any read lets the bundle rebuild stored Parcelable values with a
      // loader that can see this package's classes.
      bundle.classLoader = PaymentCodeFragmentArgs::class.java.classLoader
      val `data` : PaymentPhoneCodeData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
          // A single get covers both stored forms written by toBundle, since the cast only needs
          // the value's runtime type.
          `data` = bundle.get("data") as PaymentPhoneCodeData?
        } else {
          throw UnsupportedOperationException(PaymentPhoneCodeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // non-null data property always holds a value.
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return PaymentCodeFragmentArgs(`data`)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentCodeFragmentArgs {
      // Follows the same rules as fromBundle, but this path needs no class loader step.
      val `data` : PaymentPhoneCodeData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentPhoneCodeData::class.java)) {
          `data` = savedStateHandle.get<PaymentPhoneCodeData?>("data")
        } else {
          throw UnsupportedOperationException(PaymentPhoneCodeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`data` == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return PaymentCodeFragmentArgs(`data`)
    }
  }
}
