/*
 * The two consent states, read from and written to JSON as the lowercase names "granted" and
 * "denied".
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Keep
@Serializable
public enum class ConsentModeStatus {
    @SerialName("granted") GRANTED,
    @SerialName("denied") DENIED,
}
