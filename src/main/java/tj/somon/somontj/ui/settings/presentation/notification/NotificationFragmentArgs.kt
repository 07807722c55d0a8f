/*
 * Carries the one navigation argument, a non-null string under the key "type", between a Bundle
 * and this value: toBundle writes it, and fromBundle reads it back, throwing
 * IllegalArgumentException when the key is absent or maps to null.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
    val type: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
            // Sets the class loader before any read, so values the bundle unparcels resolve
            // against this class's loader.
            bundle.setClassLoader(NotificationFragmentArgs::class.java.classLoader)
            val __type: String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return NotificationFragmentArgs(__type)
        }
    }
}
