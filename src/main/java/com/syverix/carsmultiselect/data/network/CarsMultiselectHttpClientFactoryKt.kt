/*
 * Sets up tolerant JSON: unknown keys are ignored, syntax is lenient, alternative names are
 * accepted, and bad values are coerced to defaults.
 */
@file:JvmName("CarsMultiselectHttpClientFactoryKt")

package com.syverix.carsmultiselect.data.network

import kotlinx.serialization.json.Json

val carsMultiselectJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    useAlternativeNames = true
}
