package tj.somon.somontj.presentation.pay.redesign

import androidx.fragment.app.Fragment

// Reads an Int fragment argument, falling back to the default; a missing value fails on the cast
internal class IntArgumentReader(private val key: String, private val defaultValue: Any?) : (Fragment) -> Int {
    override fun invoke(thisRef: Fragment): Int {
        // A null stored under the key also falls back to the default.
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A value of another type throws IllegalStateException naming the key.
        check(value == null || value is Int) { "Invalid argument value: $key" }
        return value as Int
    }
}
