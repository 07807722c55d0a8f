/*
 * Models an ID that can be either a string or an int as a sealed polymorphic type, with subclasses
 * tagged "string" and "int". Both subclasses expose stringValue, and each one compares and hashes
 * by its raw value alone.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FlexibleId {
    abstract val stringValue: String

    /**
     * intValue is parsed from value, so "42" gives 42 while "a1" gives null.
     */
    @Serializable
    @SerialName("string")
    class StringId(
        val value: String,
        override val stringValue: String = value,
        val intValue: Int? = value.toIntOrNull()
    ) : FlexibleId() {
        // Identity is defined by the raw value only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A StringId never equals an IntId, even when both hold 7.
            if (other !is StringId) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "StringId(value=$value)"
    }

    @Serializable
    @SerialName("int")
    class IntId(
        val value: Int,
        override val stringValue: String = value.toString(),
        val intValue: Int = value
    ) : FlexibleId() {
        // Identity is defined by the raw value only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntId) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "IntId(value=$value)"
    }
}
