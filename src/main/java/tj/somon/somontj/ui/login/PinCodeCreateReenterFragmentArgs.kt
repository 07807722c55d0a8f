/*
 * Carries the first-entered PIN to the re-enter screen. fromBundle rebuilds it and throws
 * IllegalArgumentException if the "pinCode" key is missing or holds null.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinCodeCreateReenterFragmentArgs(
  val pinCode: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PinCodeCreateReenterFragmentArgs {
      // Sets the class loader before any value is read, so the bundle can unparcel its contents.
      bundle.setClassLoader(PinCodeCreateReenterFragmentArgs::class.java.classLoader)
      val __pinCode : kotlin.String
      if (bundle.containsKey("pinCode")) {
        __pinCode = bundle.getString("pinCode") ?:
            throw IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue")
      }
      return PinCodeCreateReenterFragmentArgs(__pinCode)
    }
  }
}
