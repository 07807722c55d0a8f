// Stand-in for Mapbox's bindgen Expected (the Mapbox SDK is native and not served here): a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val value: V?, val error: E?) {
    val isValue: Boolean get() = value != null

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(value, null)
        fun <E, V> error(error: E): Expected<E, V> = Expected(null, error)
    }
}
