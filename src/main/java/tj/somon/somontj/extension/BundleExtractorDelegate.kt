/*
 * Delegate that reads a fragment argument or activity intent extra on the first property access
 * and then caches it. The argument and extra builders pass a lambda that the delegate calls with
 * the owning object. A setValue call replaces the cached value, and once a value is cached the
 * bundle is not read again.
 */
package tj.somon.somontj.extension

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R : Any?, T : Any?>(
    val initializer: (R) -> T
) : ReadWriteProperty<R, T> {

    /**
     * Sentinel for "not read yet", so a cached null stays distinct from an unread value.
     */
    object EMPTY

    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // The initializer runs only on the first get, and never if setValue came first.
        return if (value == EMPTY) {
            initializer(thisRef).apply {
                value = this
            }
        } else {
            value as T
        }
    }

}

// Reads a fragment argument, falling back to defaultValue when absent
inline fun <reified T> argument(
    key: String,
    defaultValue: T? = null
): BundleExtractorDelegate<Fragment, T> = BundleExtractorDelegate { fragment ->
    val any = fragment.arguments?.get(key) ?: defaultValue
    // A missing key or a null stored value falls back to defaultValue; if both are null and T is
    // non-nullable, this cast throws on the first read.
    any as T
}

// Reads an activity intent extra, falling back to defaultValue when absent
inline fun <reified T> extra(
    key: String,
    defaultValue: T? = null
): BundleExtractorDelegate<Activity, T> = BundleExtractorDelegate { activity ->
    val any = activity.intent?.extras?.get(key) ?: defaultValue
    any as T
}
