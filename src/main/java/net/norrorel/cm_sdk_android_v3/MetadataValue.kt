package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rappresenta un valore di metadati che può essere una stringa o un intero.
 * Questa sealed class viene utilizzata per gestire in modo flessibile i diversi
 * tipi di valori.
 */
@Serializable
@Keep
sealed class MetadataValue {
    // Conteniamo sia la forma stringa che intera
    abstract val stringValue: String
    /**
     * Null when the value has no integer form; only StringValue can produce null.
     */
    abstract val intValue: Int?

    /**
     * Un valore di tipo stringa
     * @property value Il contenuto stringa
     */
    @Serializable
    @SerialName("string")
    data class StringValue(
        val value: String
    ) : MetadataValue() {
        override val stringValue: String = value
        // Parsed once at construction: "42" gives 42, while "4.2", " 42" or "" give null.
        override val intValue: Int? = value.toIntOrNull()
    }

    /**
     * Un valore di tipo intero
     * @property value Il contenuto intero
     */
    @Serializable
    @SerialName("int")
    data class IntValue(
        val value: Int
    ) : MetadataValue() {
        override val stringValue: String = value.toString()
        /**
         * Narrowed to non-null Int, since every IntValue has an integer form.
         */
        override val intValue: Int = value
    }
}
