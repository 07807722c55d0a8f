/*
 * Rebuilds the verification screen's navigation arguments from a Bundle and requires a non-null
 * maskedPhone string, throwing IllegalArgumentException when the key is absent or holds null.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyDeleteCodeFragmentArgs(
    val maskedPhone: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyDeleteCodeFragmentArgs {
            bundle.setClassLoader(VerifyDeleteCodeFragmentArgs::class.java.classLoader)
            val __maskedPhone: String?
            if (bundle.containsKey("maskedPhone")) {
                __maskedPhone = bundle.getString("maskedPhone")
                if (__maskedPhone == null) {
                    throw IllegalArgumentException("Argument \"maskedPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedPhone\" is missing and does not have an android:defaultValue")
            }
            return VerifyDeleteCodeFragmentArgs(__maskedPhone)
        }
    }
}
