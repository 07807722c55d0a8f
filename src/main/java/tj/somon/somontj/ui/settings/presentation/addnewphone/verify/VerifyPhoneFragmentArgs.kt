/*
 * Holds the two phone strings passed to the verify-phone screen and rebuilds them from a
 * navigation Bundle. The companion's fromBundle reads each key in turn, raw phone first. Both keys
 * are required and non-null: if either is missing or null, it throws IllegalArgumentException.
 * Equality, hashing and toString depend only on the two strings.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import android.os.Bundle

import androidx.navigation.NavArgs

class VerifyPhoneFragmentArgs(
  val rawPhone: String,
  val maskedPhone: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VerifyPhoneFragmentArgs

    if (rawPhone != other.rawPhone) return false
    if (maskedPhone != other.maskedPhone) return false

    return true
  }

  /**
   * Combines the two hashes the standard way, raw hash times 31 plus masked hash, so the result
   * stays consistent with equals.
   */
  override fun hashCode(): Int {
    var result = rawPhone.hashCode()
    result = 31 * result + maskedPhone.hashCode()
    return result
  }

  override fun toString(): String {
    return "VerifyPhoneFragmentArgs(rawPhone=$rawPhone, maskedPhone=$maskedPhone)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyPhoneFragmentArgs {
      // Sets the class loader before reading so the Bundle can unparcel its contents.
      bundle.setClassLoader(VerifyPhoneFragmentArgs::class.java.classLoader)
      val __rawPhone : String?
      if (bundle.containsKey("rawPhone")) {
        __rawPhone = bundle.getString("rawPhone")
        if (__rawPhone == null) {
          throw IllegalArgumentException("Argument \"rawPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rawPhone\" is missing and does not have an android:defaultValue")
      }
      val __maskedPhone : String?
      if (bundle.containsKey("maskedPhone")) {
        __maskedPhone = bundle.getString("maskedPhone")
        if (__maskedPhone == null) {
          throw IllegalArgumentException("Argument \"maskedPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maskedPhone\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means both values passed the checks above and are non-null.
      return VerifyPhoneFragmentArgs(__rawPhone, __maskedPhone)
    }
  }
}
